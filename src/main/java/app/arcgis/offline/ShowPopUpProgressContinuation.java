/*
 * A suspend lambda that sets isLoading to true on the popup fragment's ArcGIS view model and
 * returns Unit at once. invoke builds a new instance bound to the caller's continuation and starts
 * it with Unit, so each run starts fresh.
 */
package app.arcgis.offline;

import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ShowPopUpProgressContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PopUpFragment fragment;

    public ShowPopUpProgressContinuation(PopUpFragment fragment, Continuation continuation) {
        // Arity 2: the scope argument and the continuation.
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowPopUpProgressContinuation(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowPopUpProgressContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in result before touching the view model.
        ResultKt.throwOnFailure(result);
        // Reads getArcGISFragmentViewModel(), whereas the OfflineMapFragment lambdas read getViewModel().
        fragment.getArcGISFragmentViewModel().isLoading.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
