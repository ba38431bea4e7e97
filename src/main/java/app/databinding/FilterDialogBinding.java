/*
 * Concrete binding for the filter dialog layout, with no variables of its own. Its dirty state
 * tracks only the included content panel: bit 1 marks a change reported by that panel and bit 2 a
 * full invalidation. executeBindings clears both bits and then runs the panel's own bindings.
 * Pending-work checks and invalidation also reach the panel.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.talderix.gooutdoors.R;

public final class FilterDialogBinding extends DialogActionsBinding {
    public static final ViewDataBinding.IncludedLayouts includeLayouts;
    public static final SparseIntArray viewIdsByKey;
    public long dirtyFlags;

    static {
        // Seven slots: the root at 0, the included item layout at 1 inside slot 0, and five mapped
        // ids at 2 through 6.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(7);
        includeLayouts = layouts;
        layouts.setIncludes(0, new String[]{"enotch_filter_recycled_item"}, new int[]{1}, new int[]{R.layout.enotch_filter_recycled_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsByKey = sparseIntArray;
        sparseIntArray.put(R.id.filterContainer, 2);
        sparseIntArray.put(R.id.filterTitleText, 3);
        sparseIntArray.put(R.id.filterToolbar, 4);
        sparseIntArray.put(R.id.clearButton, 5);
        sparseIntArray.put(R.id.infoText, 6);
    }

    public FilterDialogBinding(Object bindingComponent, View view, Button positiveButton, Button negativeButton, Button neutralButton, AbstractSpinnerBinding contentPanel, TextView titleText, RecyclerView itemList) {
        super(bindingComponent, view, positiveButton, negativeButton, neutralButton, contentPanel, titleText, itemList);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the panel's pending changes are applied in the same
        // pass.
        executeBindingsOn(this.contentPanel);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included panel counts too, even when this binding's own flags are
        // zero.
        if (this.contentPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any earlier bit 1. The panel is invalidated as well before the
            // rebind is requested.
            this.dirtyFlags = 2;
        }
        this.contentPanel.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeContainlayoutbuttonpanel((AbstractSpinnerBinding) object, fieldId);
    }

    private boolean onChangeContainlayoutbuttonpanel(AbstractSpinnerBinding abstractSpinnerBinding, int fieldId) {
        // Only field id 0 of the panel marks this binding dirty. Any other id returns false
        // without touching the flags.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call reports false.
        return false;
    }
}
