/*
 * A coroutine lambda with no suspension point that sets the map fragment's view model isLoading to
 * true. invoke uses create to make a copy bound to the given continuation, then runs invokeSuspend
 * on it with Unit.
 */
package app.arcgis.offline;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ShowProgressContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OfflineMapFragment owner;

    public ShowProgressContinuation(OfflineMapFragment owner, Continuation continuation) {
        // Arity 2, matching the two arguments of Function2.invoke.
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowProgressContinuation(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowProgressContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is thrown here, which skips setting the flag.
        ResultKt.throwOnFailure(result);
        owner.getViewModel().isLoading.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
