/*
 * Implements a two-argument suspend lambda that, when run with a coroutine scope, launches one
 * child coroutine in that scope which passes the stored items list, block and argument to
 * AppendToListLambda. create copies those three values into a fresh instance bound to the scope,
 * invoke builds that instance and runs its body at once, and invokeSuspend starts the child with
 * default start and an empty extra context, returning the launched Job instead of waiting for it.
 */
package app.harvest.sync;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BatchLaunchLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List items;
    public final Function2 block;
    public final Object argument;

    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope, so it must hold a scope before
     * the body runs.
     */
    public Object scope;

    public BatchLaunchLambda(List items, Function2 block, Object argument, Continuation completion) {
        super(2, completion);
        this.items = items;
        this.block = block;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        BatchLaunchLambda syncMediaItem2 = new BatchLaunchLambda(items, block, argument, completion);
        syncMediaItem2.scope = scope;
        return syncMediaItem2;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BatchLaunchLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value, so a failed start never launches the
        // child.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Starts a child coroutine in the captured scope.
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, completion) -> AppendToListLambdaKt.AppendToListLambda(items, block, argument, (Continuation) completion));
    }

}
