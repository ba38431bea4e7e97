/*
 * Concrete binding over ListContainerBinding with no variables and no observed fields.
 * invalidateAll sets its dirty flag to 2 and executeBindings clears it to 0, doing no view work.
 * hasPendingBindings reports whether the flag is nonzero, read under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talderix.gooutdoors.R;

public final class ListPanelBinding extends ListContainerBinding {
    public static final SparseIntArray viewIdsByKey;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsByKey = sparseIntArray;
        // The recyclerView id is the only entry, at slot 1.
        sparseIntArray.put(R.id.recyclerView, 1);
    }

    /**
     * invalidateAll is not called here, so hasPendingBindings stays false until something
     * invalidates the binding.
     */
    public ListPanelBinding(Object bindingComponent, View view, RelativeLayout relativeLayout, RecyclerView recyclerView) {
        super(bindingComponent, view, relativeLayout, recyclerView);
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
            // Sets bit 2. Bit 1 is never set, because onFieldChange ignores every change.
            this.dirtyFlags = 2;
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
