/*
 * Binds a layout whose one named view is a SubsamplingScaleImageView, exposed as imageView. With
 * no variables or observed fields, a binding cycle only toggles dirtyFlags: invalidateAll() marks
 * a rebind pending and requests it, executeBindings() clears the mark, and hasPendingBindings()
 * reads it under the same monitor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Only dirtyFlags is tracked: it is 0 after executeBindings() and 1 after invalidateAll(), and nothing else sets it.
 */
public final class PhotoViewBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final SubsamplingScaleImageView imageView;
    public long dirtyFlags;

    static {
        DEFAULT_VALUE = 0;
    }

    public PhotoViewBinding(final Object bindingComponent, final View view, final SubsamplingScaleImageView imageView) {
        // A local field count of 0 means no observable fields are registered for change callbacks.
        super(bindingComponent, view, 0);
        this.imageView = imageView;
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
        // Called outside the synchronized block, so requestRebind() runs without this monitor held.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
        // Returning false tells the framework that no field change requires a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id; there is nothing to set.
        return false;
    }
}
