/*
 * Concrete binding for a single title text layout; the view is stored by TextBindingBase and no
 * data is bound. invalidateAll sets bit 1 and requests a rebind, executeBindings only clears it,
 * and hasPendingBindings reports it in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class TextViewBinding extends TextBindingBase
{

    /**
     * Holds one entry, for binding index 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();


    /**
     * Guarded by synchronized (this); only ever 0 or 1.
     */
    public long mDirtyFlags;


    static
    {
        // view ids of the layout, mapped to their binding index
        sViewsWithIds.put(2131428227, 1);
    }


    public TextViewBinding(
            Object _bindingComponent,
            View _root,
            TextView title
    )
        {
            super(
                    _bindingComponent,
                    _root,
                    title
            );
        }


    @Override
    public final void executeBindings()
        {
            synchronized (this)
            {
                // No expression writes to title, so the pass only clears the flag.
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
                mDirtyFlags = 1L;
            }
            // Schedules the clearing pass later rather than running it now.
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
