package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talderix.gooutdoors.R;

public final class SearchResultsBinding extends RecyclerBindingBase2 {
    public long dirtyFlags;

    /**
     * Filled once at class load; each listed R.id maps to a fixed small index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button, 2);
    }

    @Override
    public final void H() {
        // The write to the long happens under the lock, so no thread sees a half-written value.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean L() {
        synchronized (this) {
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
        // Runs after the lock is released, so S() never runs while holding this monitor.
        S();
    }

    @Override
    public final boolean Q(final int localFieldId, final int fieldId, final Object obj) {
        return false;
    }

    public SearchResultsBinding(final Object bindingComponent, final View view, final RecyclerView recyclerView) {
        super(bindingComponent, view, recyclerView);
    }
}
