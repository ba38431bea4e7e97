/*
 * Concrete binding for a card with an avatar, an action button, a content layout, a list and an
 * empty-state text, all stored by RecyclerViewBindingBase. No data is bound: invalidateAll sets
 * bit 0x2 and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerCardBinding extends RecyclerViewBindingBase
{

    /**
     * Four views are looked up by id, at binding indexes 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();


    /**
     * Takes only the values 0 and 0x2.
     */
    public long mDirtyFlags;


    static
    {
        // view ids of the layout, mapped to their binding index
        sViewsWithIds.put(2131428083, 1);
        sViewsWithIds.put(2131428521, 2);
        sViewsWithIds.put(2131428089, 3);
        sViewsWithIds.put(2131428284, 4);
    }


    public RecyclerCardBinding(
            Object _bindingComponent,
            View _root,
            ImageView avatar,
            AppCompatButton actionButton,
            ConstraintLayout contentLayout,
            RecyclerView listView,
            TextView emptyText
    )
        {
            super(
                    _bindingComponent,
                    _root,
                    avatar,
                    actionButton,
                    contentLayout,
                    listView,
                    emptyText
            );
        }


    @Override
    public final void executeBindings()
        {
            synchronized (this)
            {
                // No expression writes to the card's views, so the pass only clears the bit.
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
            // Schedules the clearing pass; until it runs, hasPendingBindings returns true.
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
