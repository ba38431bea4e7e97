/*
 * Runs a Kotlin callback when an animation ends and ignores start, repeat and cancel. On Android a
 * cancelled animator also reports onAnimationEnd(), so the callback runs after a cancellation too.
 */
package app.listeners;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

public final class OnAnimationEndListener implements Animator.AnimatorListener {
    public final Function0 callback;

    public OnAnimationEndListener(final Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        this.callback.invoke();
    }

    @Override
    public final void onAnimationCancel(final Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(final Animator animation) {
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
    }
}
