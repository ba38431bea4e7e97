/*
 * A suspend lambda that asks a SessionConfig to remove a captured set of keys, running once
 * without suspending. invoke creates a copy bound to the given continuation and runs invokeSuspend
 * straight away. An Exception thrown during removal is caught and logged with the key set and the
 * message, so the coroutine still completes with Unit.
 */
package app.data2;

import app.core.Logger;
import app.core.LoggerHolder;
import app.dispatch.SessionConfig;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class RemoveKeysCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionConfig sessionConfig;
    public final Set keys;

    public RemoveKeysCoroutine(SessionConfig sessionConfig, Set set, Continuation continuation) {
        super(2, continuation);
        this.sessionConfig = sessionConfig;
        this.keys = set;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveKeysCoroutine(this.sessionConfig, this.keys, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((RemoveKeysCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Set set = this.keys;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This sits outside the try, so a failed resume value propagates to the caller instead of
        // being logged.
        ResultKt.throwOnFailure(obj);
        try {
            sessionConfig.removeKeys(set);
        } catch (Exception e) {
            Logger logger = LoggerHolder.logger;
            Logger.log("Tealium-1.5.1", "Exception handling onDataRemoved(" + set + "): " + e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
