/*
 * Coroutine body that opens the auto-renew web page inside MainActivity. It captures the activity,
 * the page URL and a cancel-flow flag. invoke builds a fresh copy bound to the caller's
 * continuation and runs it. The body finishes without suspending: it calls launchSyncCoroutine,
 * shows the web fragment and, outside the cancel flow, sets the screen title.
 */
package com.talderix.gooutdoors.utilities;

import com.talderix.gooutdoors.MainActivity;

import app.data2.WebHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AutoRenewContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $cancelFlow;
    public final MainActivity $this_launchAutoRenewFragment;
    public final String $url;

    public AutoRenewContinuation(MainActivity mainActivity, boolean cancelFlow, String url, Continuation continuation) {
        super(2, continuation);
        this.$this_launchAutoRenewFragment = mainActivity;
        this.$cancelFlow = cancelFlow;
        this.$url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Copies all three captured values into a new instance, so each launch runs with its own
        // continuation.
        return new AutoRenewContinuation(this.$this_launchAutoRenewFragment, this.$cancelFlow, this.$url, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AutoRenewContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.$this_launchAutoRenewFragment;
        // The loading dialog closes before the fragment is shown.
        mainActivity.launchSyncCoroutine();
        // The same URL fills the first and fourth arguments. The last argument is the inverse of
        // the cancel flag, so it is true only outside the cancel flow.
        mainActivity.showFragment(WebHelper.Companion.newFragment(this.$url, null, false, this.$url, !this.$cancelFlow), null);
        if (!this.$cancelFlow) {
            this.$this_launchAutoRenewFragment.setAppTitle("Manage Auto-Renew");
        }
        return Unit.INSTANCE;
    }
}
