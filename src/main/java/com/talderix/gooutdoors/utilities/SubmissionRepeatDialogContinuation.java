/*
 * Coroutine body that shows an "Oops!" dialog offering to retry or to save offline. It reads the
 * submission-repeat message from the helper's config through a null-checked chain. It then shows a
 * cancelable themed AlertDialog whose Try Again and Save Offline buttons are wired to the two
 * captured callbacks, and it finishes without suspending.
 */
package com.talderix.gooutdoors.utilities;

import android.app.AlertDialog;
import android.content.Context;

import com.talderix.gooutdoors.R;
import com.talderix.gooutdoors.models.Config;
import com.talderix.gooutdoors.models.GoOutdoorsGameCheckSettings;

import app.form.DialogClickListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SubmissionRepeatDialogContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final Function0 $onSaveOffline;
    public final Function0 $onTryAgain;
    public final HarvestSubmissionHelper this$0;

    public SubmissionRepeatDialogContinuation(HarvestSubmissionHelper harvestSubmissionHelper, Context context, Function0 onTryAgain, Function0 onSaveOffline, Continuation continuation) {
        super(2, continuation);
        this.this$0 = harvestSubmissionHelper;
        this.$context = context;
        this.$onTryAgain = onTryAgain;
        this.$onSaveOffline = onSaveOffline;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The new instance copies the helper, context and both callbacks, so each launch keeps its
        // own continuation.
        return new SubmissionRepeatDialogContinuation(this.this$0, this.$context, this.$onTryAgain, this.$onSaveOffline, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SubmissionRepeatDialogContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure the coroutine was resumed with, before reading config.
        kotlin.ResultKt.throwOnFailure(obj);
        Config config = this.this$0.getConfig();
        GoOutdoorsGameCheckSettings goOutdoorsGameCheckSettings;
        String submissionRepeatMessage;
        // A missing config or missing game-check settings leaves the message null, and the dialog
        // then shows only its title and buttons.
        if (config != null && (goOutdoorsGameCheckSettings = config.getGoOutdoorsGameCheckSettings()) != null) {
            submissionRepeatMessage = goOutdoorsGameCheckSettings.getSubmissionRepeatMessage();
        } else {
            submissionRepeatMessage = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.$context, R.style.AppTheme_AlertDialog);
        // Cancelling with the back key runs neither callback, so in that case the caller gets no
        // retry and no offline save.
        builder.setMessage(submissionRepeatMessage).setCancelable(true).setTitle("Oops!")
                .setPositiveButton("Try Again", new DialogClickListener(this.$onTryAgain, 5))
                .setNegativeButton("Save Offline", new DialogClickListener(this.$onSaveOffline, 6));
        builder.create().show();
        return Unit.INSTANCE;
    }
}
