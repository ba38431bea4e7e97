package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.f_2;

import com.talderix.gooutdoors.modules.other.viewmodels.RegulationViewModel;

import java.util.List;

public final class RegulationItemBindingImpl extends RegulationItemBinding {
    /**
     * Starts with every bit set, so L reports pending work even before the constructor's N call.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        sViewIdMap.put(2131428302, 2);
        sViewIdMap.put(2131427904, 3);
    }

    public RegulationItemBindingImpl(View view) {
        this(view, f_2.P(view, 4, null, sViewIdMap));
    }

    // Takes the views mapped once from the layout.
    private RegulationItemBindingImpl(View view, Object[] os) {
        // Slot 3 is the icon and slot 1 the label. Slot 2 is cast to LinearLayout but not kept.
        super(null, view, (ImageView) os[3], (TextView) os[1]);
        LinearLayout layout = (LinearLayout) os[2];
        ((CardView) os[0]).setTag(null);
        this.labelView.setTag(null);
        W(view);
        // N runs last, after every field has been assigned.
        N();
    }

    @Override
    public final void H() {
        long dirty;
        String label;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer num = this.position;
        RegulationViewModel regulationViewModel2 = this.viewModel;
        // Keeps three bits. N's value gives 4 & 7 = 4, so the label is refreshed.
        long maskedDirty = dirty & 7;
        if (maskedDirty == 0) {
            label = null;
        } else {
            int index = f_2.T(num);
            if (regulationViewModel2 == null) {
                label = null;
            } else {
                // index must be below the list size, or get throws IndexOutOfBoundsException. A
                // null view model gives a null label instead.
                label = (String) ((List) regulationViewModel2.regulationsLazy.getValue()).get(index);
            }
        }
        if (maskedDirty != 0) {
            M9.a_2.L(this.labelView, label);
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
            this.dirtyFlags = 4L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
