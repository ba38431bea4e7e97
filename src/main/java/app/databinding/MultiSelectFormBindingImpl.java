/*
 * Completes MultiSelectFormBinding for a layout with no variables and no observed fields, so the
 * rebind cycle carries no data. invalidateAll() sets dirtyFlags and schedules a rebind,
 * executeBindings() clears the flags without touching any view, and hasPendingBindings() reports
 * whether they are set. All three read or write dirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.talderix.gooutdoors.views.MultiSelectSpinner;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class MultiSelectFormBindingImpl extends MultiSelectFormBinding {
    /**
     * Fourteen view ids, mapped to slots 1 through 14, one slot per id. The puts are not in id
     * order.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428452, 1);
        viewsWithIds.put(2131428451, 2);
        viewsWithIds.put(2131428454, 3);
        viewsWithIds.put(2131428458, 4);
        viewsWithIds.put(2131428447, 5);
        viewsWithIds.put(2131428449, 6);
        viewsWithIds.put(2131428448, 7);
        viewsWithIds.put(2131428453, 8);
        viewsWithIds.put(2131428459, 9);
        viewsWithIds.put(2131428460, 10);
        viewsWithIds.put(2131428456, 11);
        viewsWithIds.put(2131428457, 12);
        viewsWithIds.put(2131428455, 13);
        viewsWithIds.put(2131428450, 14);
    }

    /**
     * Only forwards the eleven views. dirtyFlags stays 0 and no rebind is requested until
     * invalidateAll() is called.
     */
    public MultiSelectFormBindingImpl(Object obj, View view, Button button, Button button2, View view2, View view3, MultiSelectSpinner multiSelectSpinner, SwitchMaterial switchMaterial, Button button3, MultiSelectSpinner multiSelectSpinner2, Button button4, Button button5, Button button6) {
        super(obj, view, button, button2, view2, view3, multiSelectSpinner, switchMaterial, button3, multiSelectSpinner2, button4, button5, button6);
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
            // Bit 1 is the only flag. hasPendingBindings() returns true from here until executeBindings() clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false because the binding registers no observed fields, so no change callback
        // can mark it dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
