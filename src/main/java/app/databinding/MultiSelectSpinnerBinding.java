/*
 * Concrete binding for a multi-select spinner layout with a drawer view and a selected-items text,
 * both stored by AbstractSpinnerBinding; no data is bound. invalidateAll sets bit 1 and schedules
 * a rebind, executeBindings clears the bit again, and hasPendingBindings reports whether it is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.talderix.gooutdoors.views.MultiSelectSpinner;

public final class MultiSelectSpinnerBinding extends AbstractSpinnerBinding
{

    /**
     * Two views are looked up by id, at binding indexes 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();


    /**
     * Guarded by synchronized (this); only ever 0 or 1.
     */
    public long mDirtyFlags;


    static
    {
        // view ids of the layout, mapped to their binding index
        sViewsWithIds.put(2131427745, 1);
        sViewsWithIds.put(2131427742, 2);
    }


    public MultiSelectSpinnerBinding(
            Object _bindingComponent,
            View _root,
            MultiSelectSpinner drawer,
            TextView selectedList
    )
        {
            super(
                    _bindingComponent,
                    _root,
                    drawer,
                    selectedList
            );
        }


    @Override
    public final void executeBindings()
        {
            synchronized (this)
            {
                // Clearing the bit is the whole pass, since no expression writes to the drawer or
                // the text.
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
            // The clearing pass runs later, so hasPendingBindings reports true until then.
            requestRebind();
        }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
        {
            // Nothing is observed, so every change is reported as unhandled.
            return false;
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
