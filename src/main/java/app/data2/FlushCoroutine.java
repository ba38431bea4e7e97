/*
 * A suspend lambda that runs once and calls flush on the mutex field of the DataStore it captured.
 * create copies the captured store into a new instance bound to the given continuation. invoke
 * builds that instance and runs invokeSuspend at once, so the work happens inside the caller's
 * coroutine scope and never suspends.
 */
package app.data2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class FlushCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataStore dataStore;

    public FlushCoroutine(DataStore dataStore, Continuation continuation) {
        super(2, continuation);
        this.dataStore = dataStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlushCoroutine(this.dataStore, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((FlushCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value holds a failure, it is rethrown here before the flush starts.
        ResultKt.throwOnFailure(obj);
        this.dataStore.mutex.flush();
        return Unit.INSTANCE;
    }
}
