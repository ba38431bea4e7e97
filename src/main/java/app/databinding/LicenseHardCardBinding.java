/*
 * Binds a card layout that includes one nested license layout, cardContent, and keeps its own
 * dirty bits. Invalidation, pending checks and execution all cascade from this binding into
 * cardContent. A change reported on local field 0 with field id 0 sets bit 0x1, and invalidateAll
 * sets 0x8 and invalidates the child before requesting a rebind.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;


public final class LicenseHardCardBinding extends LicenseCardHostBindingBase
{

    /**
     * Describes included layouts for a 5-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);


    public static final SparseIntArray sViewsWithIds;


    /**
     * Only bits 0x1, set by onFieldChange, and 0x8, set by invalidateAll, are ever raised here.
     */
    public long mDirtyFlags;


    static
    {
        // Under the view at index 1, the include named license_hard_card_view goes to slot 3 with
        // the given layout resource id.
        sIncludes.setIncludes(1, new String[]{"license_hard_card_view"}, new int[]{3}, new int[]{2131624117});
        // view ids of the layout, mapped to their binding index
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428617, 2);
        sViewsWithIds.put(2131427909, 4);
    }


    public LicenseHardCardBinding(
            Object _bindingComponent,
            View _root,
            LinearLayout container,
            ImageView icon,
            DetailBinding cardContent,
            ConstraintLayout contentLayout,
            LicenseFooterBinding footerView
    )
        {
            super(
                    _bindingComponent,
                    _root,
                    container,
                    icon,
                    cardContent,
                    contentLayout,
                    footerView
            );
        }


    @Override
    public final void executeBindings()
        {
            synchronized (this)
            {
                // Own flags are cleared before cardContent is handled, so a flag that onFieldChange raises
                // meanwhile is kept for the next pass.
                mDirtyFlags = 0L;
            }
            // Runs the child's pending bindings as part of this pass, so the included layout is
            // current when this pass returns.
            executeBindingsOn(cardContent);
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
            // Pending work in the included layout counts as pending here, so one check on the
            // parent covers both.
            if (cardContent.hasPendingBindings())
            {
                return true;
            }
            return false;
        }


    @Override
    public final void invalidateAll()
        {
            synchronized (this)
            {
                mDirtyFlags = 0x8L;
            }
            // The child is marked dirty before the rebind is requested, so the executeBindingsOn
            // call in that pass finds work to do.
            cardContent.invalidateAll();
            requestRebind();
        }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
        {
            switch (localFieldId)
            {
                case 0:
                {
                    DetailBinding changedContent = (DetailBinding) object;
                    // Field id 0 marks a change to the whole object; any other id is ignored and
                    // reported as no change.
                    if (fieldId == 0)
                    {
                        synchronized (this)
                        {
                            mDirtyFlags |= 0x1L;
                        }
                        // Returning true makes the library request a rebind.
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
