/*
 * Binds a three-line summary layout whose rebind does no view work. The constructor maps the
 * views, clears the tag on the LinearLayout in slot 0, tags the root and calls invalidateAll.
 * invalidateAll sets the flag to 1 and requests a pass, and executeBindings only resets the flag
 * to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class SummaryBindingImpl extends SummaryBinding {
    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until executeBindings clears it.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        sViewIdMap.put(2131427913, 1);
        sViewIdMap.put(2131427914, 2);
        sViewIdMap.put(2131427912, 3);
    }

    public SummaryBindingImpl(View view) {
        // Four slots; each sViewIdMap entry places its view at slot 1, 2 or 3.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewIdMap));
    }

    // Takes the views mapped once from the layout.
    private SummaryBindingImpl(View view, Object[] os) {
        // Slot 3 becomes titleView, slot 1 subtitleView and slot 2 footerView, so the map's values
        // decide which view lands in which field.
        super(null, view, (TextView) os[3], (TextView) os[1], (TextView) os[2]);
        ((LinearLayout) os[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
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
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
