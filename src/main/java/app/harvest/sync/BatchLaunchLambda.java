package app.harvest.sync;

import a9.B_2;
import a9.E_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body taking a scope; every call to create builds a fresh instance bound to that scope.
 */
public final class BatchLaunchLambda extends A7.j_2 implements Function2 {

    public final List items;
    public final Function2 block;
    public final Object argument;

    public Object scope;

    public BatchLaunchLambda(List items, Function2 block, Object argument, y7.d_2 completion) {
        super(2, completion);
        this.items = items;
        this.block = block;
        this.argument = argument;
    }

    @Override
    public final y7.d_2 create(Object scope, y7.d_2 completion) {
        // A fresh instance per call means scope is never shared between runs.
        BatchLaunchLambda syncMediaItem2 = new BatchLaunchLambda(items, block, argument, completion);
        syncMediaItem2.scope = scope;
        return syncMediaItem2;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BatchLaunchLambda) create((B_2) scope, (y7.d_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        z7.a_2 coroutineSuspended = z7.a_2.COROUTINE_SUSPENDED;
        s4.a_2.D(result);
        // create sets scope before invokeSuspend runs, so the cast sees the caller's scope.
        B_2 scope = (B_2) this.scope;
        // Starts a child coroutine in the captured scope.
        return E_2.e(scope, null, new AppendToListLambda(items, block, argument, null), 3);
    }

}
