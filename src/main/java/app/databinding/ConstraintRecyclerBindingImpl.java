package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintRecyclerBindingImpl extends ConstraintRecyclerBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428109, 1);
    }

    public ConstraintRecyclerBindingImpl(Object obj, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(obj, view, constraintLayout, recyclerView);
    }

    /**
     * There are no bindable fields, so a rebind only clears the dirty flags and L() then reports
     * nothing pending.
     */
    @Override
    public final void H() {
        synchronized (this) {
            this.dirtyFlags = 0;
            return;
        }
    }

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
            // Sets bit 2 and then calls S() outside the lock. L() returns true until H() runs.
            this.dirtyFlags = 2;
        }
        S();
    }

    @Override
    public final boolean Q(int i, int i2, Object obj) {
        return false;
    }
}
