/*
 * A concrete binding with no variables or observed fields whose only state is a dirty-flag word.
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBindingImpl extends RecyclerBindingBase {

    /**
     * Maps three view ids to binding indexes 1 to 3; the constructor here takes the RecyclerView
     * directly and does not read this map.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long mDirtyFlags;

    static {
        VIEW_IDS.put(2131428470, 1);
        VIEW_IDS.put(2131427987, 2);
        VIEW_IDS.put(2131428285, 3);
    }

    public RecyclerBindingImpl(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean result;
        // No local field is registered, so every change report returns false.
        switch (localFieldId) {
            default:
                result = false;
                break;
        }

        return result;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Uses bit 0x2, but hasPendingBindings only tests for a nonzero value, so any bit counts as pending.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so this binding accepts no variables.
        return false;
    }
}
