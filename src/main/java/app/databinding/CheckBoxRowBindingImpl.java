/*
 * Binds the check_box_row layout. The public constructor has ViewDataBinding.mapBindings collect
 * the root and seven views with ids into an eight-slot array. The private constructor hands those
 * slots to CheckBoxRowBinding, tags the root and requests a first rebind. After that,
 * invalidateAll(), executeBindings() and hasPendingBindings() only set, clear and test dirtyFlags
 * under the instance lock, since the layout has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxRowBindingImpl extends CheckBoxRowBinding {
    /**
     * Maps seven view ids to slots 1 to 7 of the mapBindings array. Slot 0 holds the root, which
     * the private constructor casts to LinearLayout.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Nonzero from the start. The constructor's invalidateAll() then sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428625, 1);
        viewsWithIds.put(2131428058, 2);
        viewsWithIds.put(2131428057, 3);
        viewsWithIds.put(2131428549, 4);
        viewsWithIds.put(2131428056, 5);
        viewsWithIds.put(2131428055, 6);
        viewsWithIds.put(2131428548, 7);
    }

    public CheckBoxRowBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, viewsWithIds));
    }

    // Takes the views mapped from the layout, which have to be looked up before the superclass constructor runs.
    private CheckBoxRowBindingImpl(View view, Object[] objArr) {
        super((Object) null, view, (MaterialCheckBox) objArr[6], (LinearLayout) objArr[5], (MaterialCheckBox) objArr[3], (LinearLayout) objArr[2], (TextView) objArr[4], (TextView) objArr[7], (View) objArr[1]);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.dirtyFlags = -1;
        // Clears the root's own tag. setRootTag then stores this binding on the view so the
        // binding can be found again from that view.
        linearLayout.setTag((Object) null);
        setRootTag(view);
        // Replaces the -1 with 1 and schedules the first executeBindings().
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
