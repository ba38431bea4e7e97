/*
 * Continuation frame for MainActivity.startDataSync; it stores the resume value and re-enters the
 * function with itself.
 */
package app.di;

import com.talderix.gooutdoors.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSettingsCoroutine extends ContinuationImpl {
    public final MainActivity activity;
    public Object result;
    public int flags;

    public LoadSettingsCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of flags is set before re-entering, to mark this as a resume.
        this.flags |= Integer.MIN_VALUE;
        MainActivity mainActivity = this.activity;
        return MainActivity.startDataSync(mainActivity, this);
    }
}
