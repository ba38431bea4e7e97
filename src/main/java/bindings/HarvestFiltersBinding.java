package bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of harvest_filter_fragment_layout. The layout binds no expressions and no view is read
 * through it, so it holds only its root.
 */
public class HarvestFiltersBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;

    public HarvestFiltersBinding(View root) {
        super(null, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        return false;
    }
}
