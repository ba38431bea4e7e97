/*
 * Continuation frame for MainActivity.handleDeepLink that keeps a key and an Integer between
 * suspensions and re-enters the function.
 */
package app.di;

import com.talderix.gooutdoors.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestoreStateCoroutine extends ContinuationImpl {
    public MainActivity activityCopy;
    public String key;
    public Integer result;
    public final MainActivity activity;
    public Object value;
    public int flags;

    public RestoreStateCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit of flags marks this as a resume.
        this.flags |= Integer.MIN_VALUE;
        // A static call that takes the activity and this frame.
        return MainActivity.handleDeepLink(this.activity, this);
    }
}
