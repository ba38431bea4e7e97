/*
 * Binds the portal items layout through ConstraintRecyclerBinding, which takes the root layout and
 * the list, and adds only a dirty flag because the layout has no expressions. invalidateAll sets
 * the flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is still set.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ConstraintRecyclerBinding;

import com.talderix.gooutdoors.R;

/**
 * Binding of fragment_go_sd_portal_items: the portal items list in its ConstraintLayout root. No
 * expressions are bound.
 */
public class PortalItemsBinding extends ConstraintRecyclerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    /**
     * A value of -1 leaves the binding pending until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public PortalItemsBinding(Object bindingComponent, View root, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, constraintLayout, recyclerView);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id is refused.
        return false;
    }
}
