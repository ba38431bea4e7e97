package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.talderix.gooutdoors.views.VehicleRegistrationQuestionView;

/**
 * Binding with no bound variables. Q never reports a change, and H only clears the dirty flags.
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
    public final void H() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean L() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void N() {
        synchronized (this) {
            // Any nonzero value makes L report pending work. Bit 1 is the only one ever set here.
            this.dirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
