/*
 * Coroutine body that shows a duplicate-found warning dialog. It reads the message and title from
 * the helper's config, each through a null-checked chain of game-check settings and validation. It
 * then shows a cancelable themed AlertDialog: Continue is wired to the captured onContinue
 * callback and Cancel gets a DialogButtonListener. It runs to the end without suspending.
 */
package com.talderix.gooutdoors.utilities;

import android.app.AlertDialog;
import android.content.Context;

import com.talderix.gooutdoors.R;
import com.talderix.gooutdoors.models.Config;
import com.talderix.gooutdoors.models.GameCheckValidation;
import com.talderix.gooutdoors.models.GoOutdoorsGameCheckSettings;

import app.config.DialogButtonListener;
import app.form.DialogClickListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DupeCheckDialogContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final Function0 $onContinue;
    public final HarvestSubmissionHelper this$0;

    public DupeCheckDialogContinuation(HarvestSubmissionHelper harvestSubmissionHelper, Context context, Function0 onContinue, Continuation continuation) {
        super(2, continuation);
        this.this$0 = harvestSubmissionHelper;
        this.$context = context;
        this.$onContinue = onContinue;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Copies the helper, context and callback into a new instance tied to the given
        // continuation, which invoke needs.
        return new DupeCheckDialogContinuation(this.this$0, this.$context, this.$onContinue, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance through create and runs its body at once, with Unit as
        // the resume value.
        return ((DupeCheckDialogContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any config is read.
        kotlin.ResultKt.throwOnFailure(obj);
        HarvestSubmissionHelper helper = this.this$0;
        Config config = helper.getConfig();
        String dupeCheckFoundTitle = null;
        GoOutdoorsGameCheckSettings goOutdoorsGameCheckSettings;
        GameCheckValidation validation;
        String dupeCheckFoundMessage;
        // Any null link in config, settings or validation leaves the message null. The title below
        // is found the same way through a second getConfig call, so either one can be null on its
        // own.
        if (config != null && (goOutdoorsGameCheckSettings = config.getGoOutdoorsGameCheckSettings()) != null
                && (validation = goOutdoorsGameCheckSettings.getValidation()) != null) {
            dupeCheckFoundMessage = validation.getDupeCheckFoundMessage();
        } else {
            dupeCheckFoundMessage = null;
        }
        Config titleConfig = helper.getConfig();
        if (titleConfig != null) {
            GoOutdoorsGameCheckSettings titleSettings = titleConfig.getGoOutdoorsGameCheckSettings();
            if (titleSettings != null) {
                GameCheckValidation titleValidation = titleSettings.getValidation();
                if (titleValidation != null) {
                    dupeCheckFoundTitle = titleValidation.getDupeCheckFoundTitle();
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.$context, R.style.AppTheme_AlertDialog);
        // A null message or title is passed on unchanged, and the dialog then leaves that part
        // out. setCancelable(true) lets the back key close the dialog without running onContinue.
        builder.setMessage(dupeCheckFoundMessage).setCancelable(true).setTitle(dupeCheckFoundTitle)
                .setPositiveButton("Continue", new DialogClickListener(this.$onContinue, 4))
                .setNegativeButton("Cancel", new DialogButtonListener(16));
        builder.create().show();
        return Unit.INSTANCE;
    }
}
