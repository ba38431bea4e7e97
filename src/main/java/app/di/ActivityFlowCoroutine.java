/*
 * Continuation frame for MainActivity.saveRemoteKeys: its fields keep that function's values
 * between suspensions, and invokeSuspend re-enters it.
 */
package app.di;

import com.talderix.gooutdoors.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.modes.ModeUpdate;

public final class ActivityFlowCoroutine extends ContinuationImpl {
    public MainActivity activity;
    public final MainActivity owner;
    public ModeUpdate session;
    public Object result;
    public int flags;

    public ActivityFlowCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(continuation);
        this.owner = mainActivity;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of flags before re-entering, the Kotlin continuation convention for
        // marking a resume.
        this.flags |= Integer.MIN_VALUE;
        // Null goes in as the second argument and this frame as the continuation.
        return MainActivity.saveRemoteKeys(this.owner, null, this);
    }
}
