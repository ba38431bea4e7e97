/*
 * A suspend lambda that removes a captured set of keys from the sink field of a DataStore, running
 * once without suspending. invoke copies the instance onto the given continuation and calls
 * invokeSuspend directly. An Exception from the sink is caught and logged along with the keys, so
 * the lambda finishes with Unit whether or not removal succeeded.
 */
package app.data2;

import app.core.Logger;
import app.core.LoggerHolder;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class RemoveKeysFromStoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataStore dataStore;
    public final Set keys;

    public RemoveKeysFromStoreCoroutine(DataStore dataStore, Set set, Continuation continuation) {
        super(2, continuation);
        this.dataStore = dataStore;
        this.keys = set;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveKeysFromStoreCoroutine(this.dataStore, this.keys, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((RemoveKeysFromStoreCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Set set = this.keys;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, outside the try, so it escapes instead of being
        // logged.
        ResultKt.throwOnFailure(obj);
        try {
            dataStore.sink.removeKeys(set);
        } catch (Exception e) {
            Logger logger = LoggerHolder.logger;
            Logger.log("Tealium-1.5.1", "Exception handling onDataRemoved(" + set + "): " + e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
