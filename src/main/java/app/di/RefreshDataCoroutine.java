/*
 * Continuation frame for MainActivity.loadAppConfig. It holds activity references between
 * suspensions and re-enters that method on resume.
 */
package app.di;

import com.talderix.gooutdoors.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshDataCoroutine extends ContinuationImpl {
    public MainActivity activity;
    public MainActivity activityCopy;
    public final MainActivity owner;
    public Object value;
    public int flags;

    public RefreshDataCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(continuation);
        this.owner = mainActivity;
    }

    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit of flags marks the frame as resuming.
        this.flags |= Integer.MIN_VALUE;
        // Re-enters with false as the first argument; no field in this frame records that
        // argument.
        return this.owner.loadAppConfig(false, this);
    }
}
