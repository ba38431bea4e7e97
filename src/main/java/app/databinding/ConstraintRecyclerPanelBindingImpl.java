package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintRecyclerPanelBindingImpl extends ConstraintRecyclerPanelBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428109, 1);
    }

    public ConstraintRecyclerPanelBindingImpl(Object obj, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(obj, view, constraintLayout, recyclerView);
    }

    /**
     * Nothing is bound, so a rebind just clears the flags and L() then returns false.
     */
    @Override
    public final void H() {
        synchronized (this) {
            this.dirtyFlags = 0;
            return;
        }
    }

    /**
     * Returns true while any flag bit is set.
     */
    @Override
    public final boolean L() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void N() {
        synchronized (this) {
            // Bit 2 marks a full rebind. S() is called after the lock is released.
            this.dirtyFlags = 2;
        }
        S();
    }

    @Override
    public final boolean Q(int i, int i2, Object obj) {
        return false;
    }
}
