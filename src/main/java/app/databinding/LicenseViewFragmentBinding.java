/*
 * Binds a license detail screen to its view model. executeBindings snapshots the dirty bits, and
 * for each of five live data fields it registers the field under local ids 0 to 4 and reads its
 * value. It then writes only the views whose masks match. onFieldChange feeds later changes back
 * as single bits, and invalidateAll sets 0x40 so the first pass reads everything. The viewModel
 * field comes from the base class, and setVariable accepts no ids.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseViewViewModel;
import com.talderix.gooutdoors.views.LicenseTabView;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the license view model's live data fields to texts and visibilities. Bits 0x1
 * licenseSelection, 0x2 name, 0x4 number, 0x8 pending and 0x10 expiry are set by onFieldChange. 0x20 and 0x40
 * appear in every mask, so either one re-reads every field.
 */
public final class LicenseViewFragmentBinding extends AbstractLicenseViewBinding
{

    /**
     * Seven views are looked up by id, at binding indexes 7 to 13.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();


    /**
     * Guarded by synchronized (this), since onFieldChange, invalidateAll and executeBindings all
     * read or write it.
     */
    public long mDirtyFlags;


    static
    {
        // view ids of the layout, mapped to their binding index
        sViewsWithIds.put(2131427683, 7);
        sViewsWithIds.put(2131427686, 8);
        sViewsWithIds.put(2131428421, 9);
        sViewsWithIds.put(2131428626, 10);
        sViewsWithIds.put(2131427473, 11);
        sViewsWithIds.put(2131428352, 12);
        sViewsWithIds.put(2131427687, 13);
    }


    public LicenseViewFragmentBinding(
            Object _bindingComponent,
            View _root,
            TextView titleText,
            Button licenseBackIcon,
            TextView nameText,
            TextView numberText,
            RecyclerView datesRecyclerView,
            Button addLicenseImageView,
            ImageView addDatesImageView,
            TextView dateText,
            TextView statusText,
            LicenseTabView licenseTabView,
            Button editLicenseButton,
            SwipeRefreshLayout refreshLayout,
            Button calendarButton,
            Button print
    )
        {
            super(
                    _bindingComponent,
                    _root,
                    titleText,
                    licenseBackIcon,
                    nameText,
                    numberText,
                    datesRecyclerView,
                    addLicenseImageView,
                    addDatesImageView,
                    dateText,
                    statusText,
                    licenseTabView,
                    editLicenseButton,
                    refreshLayout,
                    calendarButton,
                    print
            );
        }


    @Override
    public final void executeBindings()
        {
            long dirtyFlags;
            // Snapshot and clear under the lock, so a flag that onFieldChange sets while the views are being
            // written is kept for the next pass instead of being lost.
            synchronized (this)
            {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0L;
            }
            // Read once, so every value in this pass comes from the same view model.
            LicenseViewViewModel viewModel = this.viewModel;
            String viewModelNumber;
            String viewModelPending;
            String viewModelLicense;
            int licenseVisibility;
            String viewModelName;
            int pendingVisibility;
            String viewModelExpiry;

            // 0x7f covers all seven bits, so this tests for any pending work; the else branch
            // leaves every value as a placeholder.
            if ((dirtyFlags & 0x7fL) != 0L)
            {
                // Example: a name change alone sets 0x2, and 0x2 & 0x61 is 0. licenseSelection is
                // therefore neither re-registered nor re-read, and the statusText write below is
                // skipped by the same mask.
                if ((dirtyFlags & 0x61L) != 0L)
                {
                    // With no view model the live data is null, and registering null drops any
                    // earlier observer for local id 0.
                    androidx.lifecycle.MutableLiveData licenseSelection = viewModel != null ? viewModel.getLicenseSelection() : null;
                    // Local field id 0 here must match case 0 in onFieldChange, which sets bit 0x1; the other
                    // fields follow the same pairing with ids 1 to 4.
                    updateLiveDataRegistration(0, licenseSelection);
                    // getValue is null before the live data is first set; the String cast passes
                    // null through.
                    viewModelLicense = licenseSelection != null ? (String) licenseSelection.getValue() : null;
                }
                else
                {
                    viewModelLicense = null;
                }
                if ((dirtyFlags & 0x62L) != 0L)
                {
                    androidx.lifecycle.MutableLiveData name = viewModel != null ? viewModel.getName() : null;
                    updateLiveDataRegistration(1, name);
                    viewModelName = name != null ? (String) name.getValue() : null;
                }
                else
                {
                    viewModelName = null;
                }
                // Visibility is recomputed only for 0x20 or 0x40, not for the per-field bits; for
                // example, a pending change (0x8) rewrites a text but leaves visibilities as they
                // were.
                if ((dirtyFlags & 0x60L) != 0L && viewModel != null)
                {
                    CharSequence licenseValue = (CharSequence) viewModel.getLicenseSelection().getValue();
                    // Null or empty text gives View.GONE and any other text View.VISIBLE; for
                    // example, "" hides and "A" shows.
                    licenseVisibility = licenseValue != null && licenseValue.length() != 0 ? View.VISIBLE : View.GONE;
                    CharSequence pendingValue = (CharSequence) viewModel.getPending().getValue();
                    pendingVisibility = pendingValue != null && pendingValue.length() != 0 ? View.VISIBLE : View.GONE;
                }
                else
                {
                    // 0 is View.VISIBLE, so on a full pass with no view model both views are
                    // shown.
                    pendingVisibility = 0;
                    licenseVisibility = 0;
                }
                if ((dirtyFlags & 0x64L) != 0L)
                {
                    androidx.lifecycle.MutableLiveData number = viewModel != null ? viewModel.getNumber() : null;
                    updateLiveDataRegistration(2, number);
                    viewModelNumber = number != null ? (String) number.getValue() : null;
                }
                else
                {
                    viewModelNumber = null;
                }
                if ((dirtyFlags & 0x68L) != 0L)
                {
                    androidx.lifecycle.MutableLiveData pending = viewModel != null ? viewModel.getPending() : null;
                    updateLiveDataRegistration(3, pending);
                    viewModelPending = pending != null ? (String) pending.getValue() : null;
                }
                else
                {
                    viewModelPending = null;
                }
                if ((dirtyFlags & 0x70L) != 0L)
                {
                    androidx.lifecycle.MutableLiveData expiry = viewModel != null ? viewModel.getExpiry() : null;
                    updateLiveDataRegistration(4, expiry);
                    viewModelExpiry = expiry != null ? (String) expiry.getValue() : null;
                }
                else
                {
                    viewModelExpiry = null;
                }
            }
            else
            {
                // No bit is set: every write below is gated by a mask, so none of these
                // placeholders reaches a view.
                licenseVisibility = 0;
                pendingVisibility = 0;
                viewModelExpiry = null;
                viewModelNumber = null;
                viewModelPending = null;
                viewModelName = null;
                viewModelLicense = null;
            }
            // Each write uses the same mask as the read that produced its value, so a placeholder
            // null is never written in place of a real value.
            if ((dirtyFlags & 0x70L) != 0L)
            {
                TextViewBindingAdapter.setText(this.titleText, viewModelExpiry);
            }
            if ((dirtyFlags & 0x68L) != 0L)
            {
                TextViewBindingAdapter.setText(this.nameText, viewModelPending);
            }
            if ((dirtyFlags & 0x60L) != 0L)
            {
                this.nameText.setVisibility(pendingVisibility);
                this.statusText.setVisibility(licenseVisibility);
                // The tab view gets the view model only on full passes; per-field bits never reach
                // it.
                this.tabView.setViewModel(viewModel);
            }
            if ((dirtyFlags & 0x64L) != 0L)
            {
                TextViewBindingAdapter.setText(this.numberText, viewModelNumber);
            }
            if ((dirtyFlags & 0x62L) != 0L)
            {
                TextViewBindingAdapter.setText(this.dateText, viewModelName);
            }
            if ((dirtyFlags & 0x61L) != 0L)
            {
                TextViewBindingAdapter.setText(this.statusText, viewModelLicense);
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
                // 64 is 0x40, so the next pass also re-registers all five observers, picking up a
                // view model assigned since the last pass.
                mDirtyFlags = 64L;
            }
            requestRebind();
        }


    // each observed live data field marks its own dirty bit
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
        {
            // localFieldId is the id given to updateLiveDataRegistration: 0 licenseSelection, 1
            // name, 2 number, 3 pending, 4 expiry.
            switch (localFieldId)
            {
                case 0:
                {
                    androidx.lifecycle.MutableLiveData licenseSelection = (androidx.lifecycle.MutableLiveData) object;
                    // Live data changes arrive with field id 0; any other id returns false, so no
                    // rebind is requested.
                    if (fieldId == 0)
                    {
                        synchronized (this)
                        {
                            mDirtyFlags |= 0x1L;
                        }
                        // true makes the library request a rebind, which runs executeBindings with
                        // this bit set.
                        return true;
                    }
                    return false;
                }
                case 1:
                {
                    androidx.lifecycle.MutableLiveData name = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId == 0)
                    {
                        synchronized (this)
                        {
                            mDirtyFlags |= 0x2L;
                        }
                        return true;
                    }
                    return false;
                }
                case 2:
                {
                    androidx.lifecycle.MutableLiveData number = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId == 0)
                    {
                        synchronized (this)
                        {
                            mDirtyFlags |= 0x4L;
                        }
                        return true;
                    }
                    return false;
                }
                case 3:
                {
                    androidx.lifecycle.MutableLiveData pending = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId == 0)
                    {
                        synchronized (this)
                        {
                            mDirtyFlags |= 0x8L;
                        }
                        return true;
                    }
                    return false;
                }
                case 4:
                {
                    androidx.lifecycle.MutableLiveData expiry = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId == 0)
                    {
                        synchronized (this)
                        {
                            mDirtyFlags |= 0x10L;
                        }
                        return true;
                    }
                    return false;
                }
            }
            // Unknown local ids report no change.
            return false;
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false, so viewModel cannot be assigned through this method.
        return false;
    }
}
