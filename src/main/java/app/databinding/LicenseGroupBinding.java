/*
 * Fills one card with a license's description and number, taken from the view model's stateFilter
 * list at the row's position, and shows or hides the number through visibilityFor. The constructor
 * finds the card and its two texts through mapBindings and marks everything dirty.
 * executeBindings, run after requestRebind, snapshots and clears mDirtyFlags under the lock, reads
 * position and viewModel, and writes the three results. setVariable accepts nothing, so position
 * and viewModel are assigned directly as public fields, and a new value only shows after
 * invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talderix.gooutdoors.models.License;
import com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseViewViewModel;

import java.util.List;

/**
 * Row binding for one license of the view model's stateFilter list (LicenseListAdapter's kind 4):
 * the description and the license number of the entry at position.
 */
public final class LicenseGroupBinding extends ViewDataBinding
{

    public final TextView descriptionText;

    public final TextView numberText;

    public Integer position;

    public LicenseViewViewModel viewModel;

    public long mDirtyFlags;


    public LicenseGroupBinding(View root)
        {
            super(null, root, 0);
            // Slot 0 is the card, 1 the description and 2 the number. The null ids map means no
            // view is gathered by plain id.
            final Object[] bindings = mapBindings(null, root, 3, null, null);
            this.mDirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            this.descriptionText = (TextView) bindings[1];
            // Clearing the tags removes the markers mapBindings used to locate these views.
            this.descriptionText.setTag(null);
            this.numberText = (TextView) bindings[2];
            this.numberText.setTag(null);
            setRootTag(root);
            invalidateAll();
        }


    @Override
    public final void executeBindings()
        {
            long dirtyFlags;
            synchronized (this)
            {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0L;
            }
            Integer position = this.position;
            LicenseViewViewModel viewModel = this.viewModel;
            String descriptionValue = null;
            String numberValue = null;
            int numberVisibility = 0;

            // Mask 7 covers bits 1, 2 and 4, and invalidateAll sets 4, so a full invalidate always
            // passes this test.
            if ((dirtyFlags & 7L) != 0L)
            {
                // A null position unboxes to 0; a position outside the list throws from get.
                int index = safeUnbox(position);
                if (viewModel != null)
                {
                    List licenses = (List) viewModel.getStateFilter().getValue();
                    License license = licenses != null ? (License) licenses.get(index) : null;
                    if (license != null)
                    {
                        descriptionValue = license.getDescription();
                        numberValue = license.getLicenseNumber();
                    }
                    // With no license or no number, visibilityFor receives "" rather than null.
                    // With no view model, the default 0, View.VISIBLE, stays.
                    numberVisibility = LicenseViewViewModel.Companion.visibilityFor(numberValue != null ? numberValue : "");
                }
            }
            if ((dirtyFlags & 7L) != 0L)
            {
                TextViewBindingAdapter.setText(this.descriptionText, descriptionValue);
                TextViewBindingAdapter.setText(this.numberText, numberValue);
                this.numberText.setVisibility(numberVisibility);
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
                mDirtyFlags = 0x4L;
            }
            requestRebind();
        }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
        {
            // The constructor passes an observed-field count of 0 to super, so no field change can
            // arrive here.
            return false;
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
