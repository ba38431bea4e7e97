/*
 * Binds a form layout that includes a nested date_layout binding, and forwards invalidation,
 * pending checks and execution to that child. Its dirty-flag word is set to 0x1 by onFieldChange
 * when the observed form reports field 0, set to 0x2 by invalidateAll, and cleared by
 * executeBindings before the child's bindings run. hasPendingBindings reports work when either
 * this binding or the included one has any pending.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


public final class DateFormBindingImpl extends FormFieldsBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEW_IDS;

    public long mDirtyFlags;

    static {
        // Sized for 15 binding slots; the include entry places the date_layout binding at index 2
        // under the parent view at index 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(1, new String[]{"date_layout"}, new int[]{2}, new int[]{2131624006});

        // view id -> binding index
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131427787, 3);
        VIEW_IDS.put(2131427695, 4);
        VIEW_IDS.put(2131428054, 5);
        VIEW_IDS.put(2131428067, 6);
        VIEW_IDS.put(2131428495, 7);
        VIEW_IDS.put(2131428494, 8);
        VIEW_IDS.put(2131427977, 9);
        VIEW_IDS.put(2131427978, 10);
        VIEW_IDS.put(2131427355, 11);
        VIEW_IDS.put(2131428400, 12);
        VIEW_IDS.put(2131427357, 13);
        VIEW_IDS.put(2131428097, 14);
    }

    public DateFormBindingImpl(Object bindingComponent, View root, TextView clearText,
                               TextView dateText, AbstractSearchFormBinding dateForm,
                               TextView dynamicLabel, TextView endNumberText,
                               ConstraintLayout fieldsLayout, ImageView leftArrow,
                               ImageView rightArrow, TextView signageOption,
                               EditText startNumberLabel, Spinner startNumberInput,
                               Spinner prefixSpinner, EditText signageSpinner,
                               TextView textFormLayout) {
        super(bindingComponent, root, clearText, dateText, dateForm, dynamicLabel, endNumberText,
                fieldsLayout, leftArrow, rightArrow, signageOption, startNumberLabel,
                startNumberInput, prefixSpinner, signageSpinner, textFormLayout);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean result = false;
        // Only local field 0 is observed; any other id returns false without touching the flags.
        if (localFieldId != 0) {
            return false;
        }

        // The cast comes before the fieldId check, so an object at local field 0 that is not an
        // AbstractSearchFormBinding throws ClassCastException whatever the fieldId.
        final AbstractSearchFormBinding changedForm = (AbstractSearchFormBinding) object;
        // Only field id 0 sets bit 0x1 and returns true; any other field id leaves the flags as
        // they are and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                result = true;
            }
        }

        return result;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Checked after this binding's own flags, so a pending change inside the included date
        // layout also keeps the parent pending.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed, so a bit 0x1 set earlier by onFieldChange is
            // replaced; either value is nonzero and counts as pending.
            mDirtyFlags = 0x2L;
        }

        // The included binding is invalidated before requestRebind, so its flags are already set
        // when the parent's rebind reaches executeBindingsOn.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }

        // Runs the included binding's pending work after the parent's flags are cleared; this
        // class writes no values to its own views.
        executeBindingsOn(includedLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
