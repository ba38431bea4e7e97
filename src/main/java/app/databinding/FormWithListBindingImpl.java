/*
 * Concrete form binding whose rebind pass does no view work. invalidateAll sets a nonzero flag and
 * asks for a rebind, executeBindings resets the flag to zero, and hasPendingBindings reports
 * whether the flag is nonzero. All three methods guard the flag with the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * No bound variables. executeBindings just clears the flags and onFieldChange always returns false, so the panels and inputs
 * are changed only through the public fields.
 */
public final class FormWithListBindingImpl extends FormWithListBinding {
    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll runs.
     */
    public long dirtyFlags;
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        sViewIdMap.put(2131427470, 1);
        sViewIdMap.put(2131427372, 2);
        sViewIdMap.put(2131428396, 3);
        sViewIdMap.put(2131427759, 4);
        sViewIdMap.put(2131428652, 5);
        sViewIdMap.put(2131427800, 6);
        sViewIdMap.put(2131428654, 7);
        sViewIdMap.put(2131428653, 8);
        sViewIdMap.put(2131427378, 9);
        sViewIdMap.put(2131427375, 10);
    }

    public FormWithListBindingImpl(Object obj, View view, AutoCompleteTextView autoCompleteTextView, Button button, Button button2, LinearLayout linearLayout, LinearLayout linearLayout2, EditText editText, LinearLayout linearLayout3, EditText editText2, CheckBox checkBox, TextView textView, RecyclerView recyclerView) {
        // Passes every view straight through in the same order, so the parent's field mapping
        // applies unchanged.
        super(obj, view, autoCompleteTextView, button, button2, linearLayout, linearLayout2, editText, linearLayout3, editText2, checkBox, textView, recyclerView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only the reset is needed, since with nothing bound a pass is finished once the flag is
        // zero.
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
            // Stores 2 where SpinnerBindingImpl stores 1. hasPendingBindings only checks for nonzero, so either
            // value marks work pending.
            this.dirtyFlags = 2L;
        }
        // requestRebind schedules a pass rather than running it, so the flag stays 2 until
        // executeBindings clears it.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells callers that no variable id is accepted.
        return false;
    }
}
