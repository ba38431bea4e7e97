/*
 * A variable-free data binding for the harvest list page. Its one piece of state is dirtyFlags,
 * read and written under the binding's own lock: invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero. The views arrive already resolved through
 * the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds no variables. onFieldChange always returns false, executeBindings only clears the flags, and invalidateAll stores 2 before
 * calling requestRebind.
 */
public final class FragmentHarvestListPageBindingImpl extends FragmentHarvestListPageBinding {
    /**
     * Starts at 0, so a new binding reports no pending bindings until invalidateAll runs.
     */
    public long dirtyFlags;
    /**
     * Keys are view ids of the layout; values are their binding slots.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        // Six entries with values 1 through 6, none repeated.
        sViewIdMap.put(2131427933, 1);
        sViewIdMap.put(2131427353, 2);
        sViewIdMap.put(2131427352, 3);
        sViewIdMap.put(2131427791, 4);
        sViewIdMap.put(2131427928, 5);
        sViewIdMap.put(2131427940, 6);
    }

    public FragmentHarvestListPageBindingImpl(Object obj, View view, Button button, Button button2, ImageView imageView, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(obj, view, button, button2, imageView, constraintLayout, recyclerView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // requestRebind is called after the lock is released, so the flag is already set when a
        // rebind is scheduled.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
