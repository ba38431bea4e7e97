/*
 * Concrete binding for a container-and-title layout that binds no variables and observes no
 * fields. Its only state is a dirty flag: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings clears it without touching any view, and hasPendingBindings reports whether it
 * is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextViewBinding extends ConstraintTextBindingBase
{

    /**
     * Holds a single entry, for the view at binding index 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();


    /**
     * Guarded by synchronized (this) in every method below; it is only ever 0 or 1.
     */
    public long mDirtyFlags;


    static
    {
        // view ids of the layout, mapped to their binding index
        sViewsWithIds.put(2131427738, 1);
    }


    public ConstraintTextViewBinding(
            Object _bindingComponent,
            View _root,
            ConstraintLayout container,
            TextView title
    )
        {
            super(
                    _bindingComponent,
                    _root,
                    container,
                    title
            );
        }


    @Override
    public final void executeBindings()
        {
            synchronized (this)
            {
                // No expression writes to container or title, so a pass only drops the pending
                // flag.
                mDirtyFlags = 0L;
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
                mDirtyFlags = 1L;
            }
            // requestRebind runs executeBindings later rather than now, so hasPendingBindings
            // stays true until that pass.
            requestRebind();
        }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
        {
            return false;
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
