/*
 * Binds a layout holding a RecyclerView and a title view, and tracks only whether a rebind is
 * pending. invalidateAll() sets dirtyFlags to 1 and requests a rebind. executeBindings() does no
 * view work and clears the flag back to 0. hasPendingBindings() reports whether the flag is
 * nonzero, and every access to it takes this object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talderix.gooutdoors.R;

/**
 * A final binding with no variables and no observed fields; its only view field, recyclerView, is
 * held by RecyclerBinding.
 */
public final class FragmentCustomerViewSheetBinding extends RecyclerBinding {
    public long dirtyFlags;

    /**
     * Filled once at class load, keyed by view id; here R.id.title maps to 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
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
            // The read happens inside the lock, so a concurrent invalidateAll() or executeBindings() is never seen
            // half-done.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // From here hasPendingBindings() returns true until the next executeBindings() resets
            // the flag.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
        return false;
    }

    public FragmentCustomerViewSheetBinding(final Object bindingComponent, final View view, final RecyclerView recyclerView) {
        super(bindingComponent, view, recyclerView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
