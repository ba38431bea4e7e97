/*
 * A one-step suspend block that clears the loading flag in the fragment's view model. create binds
 * a new instance to the same fragment and the given completion, and invoke builds one and runs it
 * at once with Unit, returning Unit without suspending.
 */
package app.arcgis.offline;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HideProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final OfflineMapFragment fragment;

    public HideProgressCoroutine(OfflineMapFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideProgressCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HideProgressCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried in the incoming result is rethrown here, so the flag is left
        // unchanged when the launch failed.
        ResultKt.throwOnFailure(result);
        this.fragment.getViewModel().isLoading.setValue(false);
        return Unit.INSTANCE;
    }
}
