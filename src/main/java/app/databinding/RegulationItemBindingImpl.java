/*
 * Shows one regulation string in a card, chosen by position from the view model's lazily held
 * list. The constructor places the mapped views, tags the root and calls invalidateAll.
 * executeBindings then snapshots and clears dirtyFlags under the lock and writes the label if any
 * of the low three bits is set. A new position or view model shows only after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.talderix.gooutdoors.modules.other.viewmodels.RegulationViewModel;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RegulationItemBindingImpl extends RegulationItemBinding {
    /**
     * Starts with every bit set, so hasPendingBindings reports pending work even before the constructor's invalidateAll call.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        sViewIdMap.put(2131428302, 2);
        sViewIdMap.put(2131427904, 3);
    }

    public RegulationItemBindingImpl(View view) {
        // Four slots. sViewIdMap puts the view for each key at the slot given by its value, here 2
        // and 3.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewIdMap));
    }

    // Takes the views mapped once from the layout.
    private RegulationItemBindingImpl(View view, Object[] os) {
        // Slot 3 becomes iconView and slot 1 becomes labelView.
        super(null, view, (ImageView) os[3], (TextView) os[1]);
        LinearLayout layout = (LinearLayout) os[2];
        ((CardView) os[0]).setTag(null);
        // Only the card and label tags are cleared; the icon and the layout in slot 2 keep theirs.
        this.labelView.setTag(null);
        setRootTag(view);
        // invalidateAll runs last, after every field has been assigned.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String label;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer num = this.position;
        RegulationViewModel regulationViewModel2 = this.viewModel;
        // Keeps three bits. invalidateAll's value gives 4 & 7 = 4, so the label is refreshed.
        long maskedDirty = dirty & 7;
        if (maskedDirty == 0) {
            label = null;
        } else {
            // safeUnbox reads a null position as 0.
            int index = ViewDataBinding.safeUnbox(num);
            if (regulationViewModel2 == null) {
                label = null;
            } else {
                // Example: position 2 shows the third string. An index outside the list makes get
                // throw IndexOutOfBoundsException.
                label = (String) ((List) regulationViewModel2.getRegulationsLazy().getValue()).get(index);
            }
        }
        if (maskedDirty != 0) {
            // A null label, from a null view model, leaves the view with no text.
            TextViewBindingAdapter.setText(this.labelView, label);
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
            this.dirtyFlags = 4L;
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
