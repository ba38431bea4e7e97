package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talderix.gooutdoors.R;

public final class ItemLabelBinding extends TwoTextBinding2 {
    public static final SparseIntArray viewIdsByKey;
    /**
     * Starts with all bits set. The constructor's call to N then leaves it at 1.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsByKey = sparseIntArray;
        sparseIntArray.put(R.id.autoSpacer, 1);
        sparseIntArray.put(R.id.valueText, 2);
    }

    public ItemLabelBinding(View view) {
        // Three slots: the root layout at 0, then the two mapped text views at 1 and 2.
        this(view, androidx.databinding.f_2.P(view, 3, null, viewIdsByKey));
    }

    // Receives the views mapped from the layout before the superclass is built
    private ItemLabelBinding(View view, Object[] bindings) {
        // Slot 1 is autoSpacer and slot 2 is valueText, as in the id table.
        super(null, view, (TextView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs only after every field has been assigned, just before the first dirty marking.
        W(view);
        N();
    }

    @Override // androidx.databinding.f_2
    public void H() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.f_2
    public boolean L() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.f_2
    public void N() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        S();
    }

    @Override // androidx.databinding.f_2
    public boolean Q(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
