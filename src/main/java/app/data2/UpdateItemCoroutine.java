/*
 * A suspend lambda that stores one PersistentItem in a SessionConfig under a key, running once
 * without suspending. invoke copies the lambda onto the given continuation and runs invokeSuspend
 * directly. An Exception during encoding or storing is caught and logged with the key and the
 * item, so the coroutine still returns Unit.
 */
package app.data2;

import app.core.Logger;
import app.core.LoggerHolder;
import app.dispatch.SessionConfig;
import app.util.CompatUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class UpdateItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PersistentItem item;
    public final SessionConfig sessionConfig;
    public final String key;

    public UpdateItemCoroutine(PersistentItem persistentItem, SessionConfig sessionConfig, String key, Continuation continuation) {
        super(2, continuation);
        this.item = persistentItem;
        this.sessionConfig = sessionConfig;
        this.key = key;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateItemCoroutine(this.item, this.sessionConfig, this.key, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((UpdateItemCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String key = this.key;
        PersistentItem persistentItem = this.item;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the try, so it propagates rather than being
        // logged.
        ResultKt.throwOnFailure(obj);
        try {
            // The encoded form from encodeValue is stored when it is non-null. When encodeValue
            // returns null, the item's raw getValue() is stored instead.
            Object objectOrNull = CompatUtils.encodeValue(persistentItem);
            // SessionConfig.set takes the value first and the key second.
            sessionConfig.set(objectOrNull == null ? persistentItem.getValue() : objectOrNull, key);
        } catch (Exception e) {
            Logger logger = LoggerHolder.logger;
            Logger.log("Tealium-1.5.1", "Exception handling onDataUpdated(" + key + ", " + persistentItem + "): " + e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
