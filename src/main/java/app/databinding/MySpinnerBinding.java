/*
 * Holds one label view and extends ViewDataBinding directly with zero observed fields. Its dirty
 * flag goes to 0x1 on invalidateAll and back to 0 when executeBindings runs; nothing is ever
 * written to the label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class MySpinnerBinding extends ViewDataBinding
{

    public final TextView label;

    /**
     * Guarded by synchronized (this) in every method below.
     */
    public long mDirtyFlags;


    public MySpinnerBinding(Object _bindingComponent, View _root, TextView label)
        {
            super(_bindingComponent, _root, 0);
            this.label = label;
        }


    @Override
    public final void executeBindings()
        {
            synchronized (this)
            {
                mDirtyFlags = 0;
            }
        }


    @Override
    public final boolean hasPendingBindings()
        {
            synchronized (this)
            {
                if (mDirtyFlags != 0)
                {
                    return true;
                }
            }
            return false;
        }


    @Override
    public final void invalidateAll()
        {
            synchronized (this)
            {
                mDirtyFlags = 0x1L;
            }
            // Schedules the pass that clears the flag; until then hasPendingBindings is true.
            requestRebind();
        }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
        {
            // No field is observed, so every change callback returns false.
            return false;
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
