/*
 * Concrete binding for a labelled item row. The public constructor maps the layout's views into a
 * three-slot array. The private one hands slots 1 and 2 to the base as text views, clears the
 * root's tag, tags the root view and marks the binding dirty. With no variables or observed
 * fields, only invalidateAll sets the flag and only executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talderix.gooutdoors.R;

public final class ItemLabelBinding extends PdfSearchResultRecycledItemBinding {
    public static final SparseIntArray viewIdsByKey;
    /**
     * Starts with all bits set. The constructor's call to invalidateAll then leaves it at 1.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsByKey = sparseIntArray;
        sparseIntArray.put(R.id.autoSpacer, 1);
        sparseIntArray.put(R.id.valueText, 2);
    }

    public ItemLabelBinding(View view) {
        // Asks for 3 slots: the root at 0, plus autoSpacer and valueText at 1 and 2 from
        // viewIdsByKey.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, viewIdsByKey));
    }

    // Receives the views mapped from the layout before the superclass is built
    private ItemLabelBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Called last, after the base fields and root tag are in place. hasPendingBindings is
        // therefore true right after construction.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
