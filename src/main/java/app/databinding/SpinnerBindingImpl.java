package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

/**
 * onFieldChange never reports a change and executeBindings only clears the flags. The Spinner is changed only through the
 * spinner field.
 */
public final class SpinnerBindingImpl extends SpinnerBinding {
    public long dirtyFlags;
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        sViewIdMap.put(2131428656, 1);
    }

    public SpinnerBindingImpl(Object obj, View view, Spinner spinner) {
        super(obj, view, spinner);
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
            // Stores 1, as VehicleRegistrationQuestionBindingImpl does. hasPendingBindings only checks for nonzero.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
