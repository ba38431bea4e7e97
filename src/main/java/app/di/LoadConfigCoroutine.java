/*
 * Continuation frame for MainActivity.checkForUpdates; it keeps the activity and a Config between
 * suspensions and re-enters the function on resume.
 */
package app.di;

import com.talderix.gooutdoors.MainActivity;
import com.talderix.gooutdoors.models.Config;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadConfigCoroutine extends ContinuationImpl {
    public MainActivity activityCopy;
    public Config config;
    public final MainActivity activity;
    public int flags;
    public Object value;

    public LoadConfigCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit of flags is set to mark a resume.
        this.flags |= Integer.MIN_VALUE;
        // A static call, with the activity passed explicitly.
        return MainActivity.checkForUpdates(this.activity, this);
    }
}
