/*
 * Binds a LinearLayout row holding an ImageView and a TextView, each found once by mapBindings()
 * and passed to the base class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * No bound expressions; executeBindings() only clears the flag set by invalidateAll().
 */
public final class ImageTextBinding extends BaseImageTextBinding {

    public static final android.util.SparseIntArray viewIdIndex;
    /**
     * Nonzero from the start, so hasPendingBindings() is true until the first executeBindings().
     */
    public long dirtyFlags = -1;

    static {
        viewIdIndex = new android.util.SparseIntArray();
        viewIdIndex.put(2131428032, 1);
        viewIdIndex.put(2131428554, 2);
    }

    public ImageTextBinding(android.view.View view) {
        // Three slots: 0 is the root LinearLayout, 1 the ImageView and 2 the TextView, in the
        // order the casts below expect.
        this(view, mapBindings(null, view, 3, null, viewIdIndex));
    }

    private ImageTextBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do; the only reader is the zero test in
            // hasPendingBindings().
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
