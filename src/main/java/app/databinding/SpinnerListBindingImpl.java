/*
 * Adds dirty-flag bookkeeping to SpinnerListBinding for a layout without variables.
 * invalidateAll() marks the binding dirty and schedules a rebind, executeBindings() clears the
 * mark and writes no view, and hasPendingBindings() tests the mark, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SpinnerListBindingImpl extends SpinnerListBinding {
    /**
     * Seven view ids, mapped to slots 1 through 7.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131427443, 1);
        viewsWithIds.put(2131427886, 2);
        viewsWithIds.put(2131428328, 3);
        viewsWithIds.put(2131427685, 4);
        viewsWithIds.put(2131427783, 5);
        viewsWithIds.put(2131427885, 6);
        viewsWithIds.put(2131427884, 7);
    }

    /**
     * Only forwards the views, leaving dirtyFlags at 0, so hasPendingBindings() is false and
     * nothing is scheduled until invalidateAll() runs.
     */
    public SpinnerListBindingImpl(Object obj, View view, TextView textView, Button button, Button button2, RecyclerView recyclerView, Spinner spinner) {
        super(obj, view, textView, button, button2, recyclerView, spinner);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no bound expressions, so clearing the flags is the whole rebind.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. requestRebind() is called after the lock is released.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false because no fields are observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
