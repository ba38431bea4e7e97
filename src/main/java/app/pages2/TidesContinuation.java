/*
 * Holds the resume state for TidesPageViewModel.fetchTides. invokeSuspend records the resumed
 * result, marks labelBits, and calls fetchTides again with null arguments and this continuation.
 */
package app.pages2;

import com.talderix.gooutdoors.modules.toolbox.tides.TidesPageViewModel;

public final class TidesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;
    public final TidesPageViewModel viewModel;

    public TidesContinuation(TidesPageViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so a labelBits of 2 becomes
        // -2147483646.
        this.labelBits |= Integer.MIN_VALUE;
        return this.viewModel.fetchTides(null, null, this);
    }
}
