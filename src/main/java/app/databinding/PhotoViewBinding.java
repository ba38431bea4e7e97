package app.databinding;

import android.view.View;

import androidx.databinding.f_2;

import com.talderix.gooutdoors.views.subscaleview.SubsamplingScaleImageView;

/**
 * Only dirtyFlags is tracked: it is 0 after H() and 1 after N(), and nothing else sets it.
 */
public final class PhotoViewBinding extends f_2 {
    public static final int DEFAULT_VALUE;
    public final SubsamplingScaleImageView imageView;
    public long dirtyFlags;

    static {
        DEFAULT_VALUE = 0;
    }

    public PhotoViewBinding(final Object bindingComponent, final View view, final SubsamplingScaleImageView imageView) {
        // The superclass takes the view before the binding component, the reverse of this
        // constructor's order.
        super(0, view, bindingComponent);
        this.imageView = imageView;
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
        // Called outside the synchronized block, so S() runs without this monitor held.
        S();
    }

    @Override
    public final boolean Q(final int localFieldId, final int fieldId, final Object obj) {
        return false;
    }
}
