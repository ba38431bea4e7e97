/*
 * Adds dirty-flag bookkeeping to ButtonsTextBinding for a layout with no variables and no observed
 * fields. invalidateAll() marks the binding dirty and asks for a rebind, executeBindings() only
 * clears the mark, and hasPendingBindings() reports whether it is set. dirtyFlags is the one piece
 * of state the three share, and each access holds the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class ButtonsTextBindingImpl extends ButtonsTextBinding {
    /**
     * Eight keys, mapped to slots 1 through 8 in the order of the puts.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428575, 1);
        viewsWithIds.put(2131428572, 2);
        viewsWithIds.put(2131428576, 3);
        viewsWithIds.put(2131428573, 4);
        viewsWithIds.put(2131428574, 5);
        viewsWithIds.put(2131428570, 6);
        viewsWithIds.put(2131428571, 7);
        viewsWithIds.put(2131428569, 8);
    }

    /**
     * Only forwards the views. dirtyFlags stays 0 and no rebind is requested, so
     * hasPendingBindings() is false until invalidateAll() is called.
     */
    public ButtonsTextBindingImpl(Object obj, View view, Button button, Button button2, Button button3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, button, button2, button3, textView, textView2, textView3, textView4, textView5);
    }

    @Override
    public final void executeBindings() {
        // Only clears the flags. hasPendingBindings() then returns false until invalidateAll() runs again.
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
            // Sets bit 2, then calls requestRebind() outside the lock.
            this.dirtyFlags = 2;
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
