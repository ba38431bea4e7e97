/*
 * Binds a layout through FragmentPdfSearchResultsBottomSheetBinding, passing its RecyclerView up
 * the constructor chain. With no variables or observed fields, the only state is dirtyFlags.
 * invalidateAll() sets it to 1 and requests a rebind, executeBindings() resets it to 0, and
 * hasPendingBindings() checks it, each under this object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talderix.gooutdoors.R;

public final class SearchResultsBinding extends FragmentPdfSearchResultsBottomSheetBinding {
    public long dirtyFlags;

    /**
     * Built at class load: R.id.toolbar maps to 1 and R.id.button to 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Runs after the lock is released, so requestRebind() never runs while holding this monitor.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
        // False means no field change ever triggers a rebind.
        return false;
    }

    public SearchResultsBinding(final Object bindingComponent, final View view, final RecyclerView recyclerView) {
        super(bindingComponent, view, recyclerView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id, so no variable is accepted.
        return false;
    }
}
