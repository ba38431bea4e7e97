/*
 * A suspend lambda that sets the map fragment's view model isLoading to false and returns Unit at
 * once. invoke casts its two arguments to CoroutineScope and Continuation, passes them to create
 * for a new instance, and starts that instance with Unit.
 */
package app.arcgis.offline;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class HideProgressContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OfflineMapFragment owner;

    public HideProgressContinuation(OfflineMapFragment owner, Continuation continuation) {
        // Arity 2, as in the Function2 interface this class implements.
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideProgressContinuation(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HideProgressContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure in result is thrown first, which skips the UI update.
        ResultKt.throwOnFailure(result);
        owner.getViewModel().isLoading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
