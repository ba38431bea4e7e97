/*
 * Continuation frame for MainActivity.migrateCustomers. Its fields hold what that suspending
 * function keeps across suspensions, and invokeSuspend re-enters it with this frame.
 */
package app.di;

import com.talderix.gooutdoors.MainActivity;
import com.talderix.gooutdoors.models.StoredLicenseMigration;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadBookmarksCoroutine extends ContinuationImpl {
    public Object current;
    public MainActivity activityCopy;
    public StoredLicenseMigration license;
    public final MainActivity activity;
    public Object extra;
    public List licenses;
    public Object result;
    public Iterator iterator;
    public List bookmarks;
    public int flags;

    public LoadBookmarksCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of flags marks the frame as resuming before it re-enters.
        this.flags |= Integer.MIN_VALUE;
        // Calls migrateCustomers on the captured activity, passing this frame as its only
        // argument.
        return this.activity.migrateCustomers(this);
    }
}
