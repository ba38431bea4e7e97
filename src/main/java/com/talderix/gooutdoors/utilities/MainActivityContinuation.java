/*
 * Coroutine body that calls startSecondarySync on the captured MainActivity and finishes without
 * suspending. invoke makes a fresh copy through create, bound to the caller's continuation, and
 * runs it at once with Unit as the resume value.
 */
package com.talderix.gooutdoors.utilities;

import com.talderix.gooutdoors.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shows the loading dialog on the captured activity. There is no suspension point, so it runs to
 * completion at once.
 */
public final class MainActivityContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity $this_startSecondarySync;

    public MainActivityContinuation(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.$this_startSecondarySync = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each copy carries the same activity reference, so every launch acts on that activity.
        return new MainActivityContinuation(this.$this_startSecondarySync, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MainActivityContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure the coroutine was resumed with is rethrown here, before the activity is
        // touched.
        kotlin.ResultKt.throwOnFailure(obj);
        this.$this_startSecondarySync.startSecondarySync();
        return Unit.INSTANCE;
    }
}
