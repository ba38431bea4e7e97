/*
 * A suspend lambda that writes one captured key/value pair to the sink field of a DataStore,
 * running once without suspending. invoke copies the lambda onto the given continuation and runs
 * invokeSuspend at once. An Exception from the sink is caught and logged with the key and the
 * value, so the lambda completes with Unit either way.
 */
package app.data2;

import app.core.Logger;
import app.core.LoggerHolder;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class UpdateValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataStore dataStore;
    public final String key;
    public final Object value;

    public UpdateValueCoroutine(DataStore dataStore, String key, Object value, Continuation continuation) {
        super(2, continuation);
        this.dataStore = dataStore;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateValueCoroutine(this.dataStore, this.key, this.value, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((UpdateValueCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object value = this.value;
        String key = this.key;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, outside the try, so it escapes instead of being
        // logged.
        ResultKt.throwOnFailure(obj);
        try {
            // The value is passed through unchanged, with no encoding step, and the argument order
            // is value then key.
            dataStore.sink.set(value, key);
        } catch (Exception e) {
            Logger logger = LoggerHolder.logger;
            Logger.log("Tealium-1.5.1", "Exception handling onDataUpdated(" + key + ", " + value + "): " + e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
