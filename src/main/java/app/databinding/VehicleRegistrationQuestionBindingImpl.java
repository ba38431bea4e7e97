package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.talderix.gooutdoors.views.VehicleRegistrationQuestionView;

/**
 * Binding with no bound variables. onFieldChange never reports a change, and executeBindings only clears the dirty flags.
 */
public final class VehicleRegistrationQuestionBindingImpl extends VehicleQuestionBinding {
    public long dirtyFlags;
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        sViewIdMap.put(2131428583, 1);
    }

    public VehicleRegistrationQuestionBindingImpl(Object obj, View view, VehicleRegistrationQuestionView vehicleRegistrationQuestionView) {
        super(obj, view, vehicleRegistrationQuestionView);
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
            // Any nonzero value makes hasPendingBindings report pending work. Bit 1 is the only one ever set here.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
