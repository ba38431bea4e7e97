/*
 * A concrete search-form binding with no variables and no observed fields. Its dirty-flag word is
 * set to 0x1 by invalidateAll, reported by hasPendingBindings and cleared by executeBindings,
 * which writes nothing to the views. onFieldChange and setVariable both return false for every
 * input, so invalidateAll is the only way this binding becomes dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public final class SearchBindingImpl extends SearchBindingBase {

    /**
     * Seven view ids map to binding indexes 1 to 7; this class's constructor receives its views
     * directly and never reads the map.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Every read and write in this class happens inside synchronized(this); 0 means nothing is
     * pending.
     */
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(2131428138, 1);
        VIEW_IDS.put(2131428137, 2);
        VIEW_IDS.put(2131428139, 3);
        VIEW_IDS.put(2131427867, 4);
        VIEW_IDS.put(2131427977, 5);
        VIEW_IDS.put(2131427978, 6);
        VIEW_IDS.put(2131428391, 7);
    }

    public SearchBindingImpl(Object bindingComponent, View root, EditText searchField,
                             ImageView clearIcon, ImageView errorIcon, TextView errorText, Button submitButton) {
        super(bindingComponent, root, searchField, clearIcon, errorIcon, errorText, submitButton);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean result;
        // No local field ids are registered, so every id falls to the default and returns false.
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
        // Clears the flag and binds nothing to the views, so hasPendingBindings returns false
        // until the next invalidateAll.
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
