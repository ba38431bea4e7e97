/*
 * Builds the binding for a two-view layout whose root is a ConstraintLayout with a RecyclerView
 * inside. The view-only constructor maps both views and passes them up through the four-argument
 * constructor, then tags the root and requests the first rebind. The four-argument constructor on
 * its own does none of that. With no variables, the rebind cycle only sets and clears dirtyFlags
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintRecyclerPanelBindingImpl extends ConstraintRecyclerPanelBinding {
    /**
     * One view id, mapped to slot 1.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428109, 1);
    }

    public ConstraintRecyclerPanelBindingImpl(View view) {
        // Two slots: the root at 0 and the list at 1.
        this(view, mapBindings(null, view, 2, null, viewsWithIds));
    }

    private ConstraintRecyclerPanelBindingImpl(View view, Object[] bindings) {
        this(null, view, (ConstraintLayout) bindings[0], (RecyclerView) bindings[1]);
        // Set after the chained constructor returns. invalidateAll() below replaces it with 2.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * When this constructor is called directly, dirtyFlags stays 0 and no rebind is scheduled, so
     * hasPendingBindings() is false until invalidateAll() runs.
     */
    public ConstraintRecyclerPanelBindingImpl(Object obj, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(obj, view, constraintLayout, recyclerView);
    }

    /**
     * Nothing is bound, so a rebind just clears the flags and hasPendingBindings() then returns false.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind. requestRebind() is called after the lock is released.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
