package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talderix.gooutdoors.R;

/**
 * Keeps the RecyclerView from RecyclerBinding and adds a single 0-or-1 dirty flag.
 */
public final class ListItemBinding3 extends RecyclerBinding {
    public long dirtyFlags;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only one view id is registered, mapped to 1.
        sViewsWithIds.put(R.id.title, 1);
    }

    @Override
    public final void H() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean L() {
        synchronized (this) {
            // The read happens inside the lock, so a concurrent N() or H() is never seen
            // half-done.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void N() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean Q(final int localFieldId, final int fieldId, final Object obj) {
        return false;
    }

    public ListItemBinding3(final Object bindingComponent, final View view, final RecyclerView recyclerView) {
        super(bindingComponent, view, recyclerView);
    }
}
