/*
 * A concrete binding with no variables and no observed fields. Its only state is a dirty-flag
 * word: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it.
 * setVariable rejects every id and onFieldChange reports no change, so only invalidateAll marks
 * this binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.talderix.gooutdoors.views.CustomerLookupView;

public final class CustomerLookupBindingImpl extends CustomerLookupBindingBase {

    /**
     * Maps layout view ids to binding indexes 1 and 2; the constructor here takes its views
     * directly and does not read this map.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * A nonzero value means a rebind is pending; every read and write in this class happens inside
     * synchronized(this).
     */
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(2131428355, 1);
        VIEW_IDS.put(2131428408, 2);
    }

    public CustomerLookupBindingImpl(View root, Button searchButton, CustomerLookupView lookupView,
                                     Object bindingComponent) {
        super(root, searchButton, lookupView, bindingComponent);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean result;
        // No local field ids are registered, so every id falls to the default and returns false,
        // which tells the framework that no rebind is needed.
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
     * Sets flag 0x1 so that hasPendingBindings reports pending work until executeBindings clears it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
