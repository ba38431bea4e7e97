/*
 * Concrete binding for a list with left and right buttons. The views are stored by
 * RecyclerButtonsBindingBase, whose constructor takes the root first and the binding component
 * last. Six view ids map to binding indexes 1 to 6, and the only state is bit 0x2, set by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerButtonsBinding extends RecyclerButtonsBindingBase
{

    /**
     * Each of the six ids maps to one binding index from 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();


    /**
     * Only ever 0 or 0x2 in this class.
     */
    public long mDirtyFlags;


    static
    {
        // view ids of the layout, mapped to their binding index
        sViewsWithIds.put(2131427495, 1);
        sViewsWithIds.put(2131427494, 2);
        sViewsWithIds.put(2131427496, 3);
        sViewsWithIds.put(2131428085, 4);
        sViewsWithIds.put(2131428105, 5);
        sViewsWithIds.put(2131427497, 6);
    }


    public RecyclerButtonsBinding(
            View _root,
            Button leftButton,
            Button rightButton,
            RecyclerView listView,
            Object bindingComponent
    )
        {
            // Arguments are forwarded in the base's order, root first and binding component last,
            // which differs from the other bindings in this package.
            super(
                    _root,
                    leftButton,
                    rightButton,
                    listView,
                    bindingComponent
            );
        }


    @Override
    public final void executeBindings()
        {
            synchronized (this)
            {
                // Nothing is bound, so the pass only clears the bit.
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
                mDirtyFlags = 0x2L;
            }
            // Schedules the clearing pass; hasPendingBindings is true until it runs.
            requestRebind();
        }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
        {
            // No field is observed, so every call returns false.
            return false;
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
