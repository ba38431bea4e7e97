/*
 * Fills one row of license dates from the view model's issued list. The constructor maps four
 * views from the root, clears their binding tags, tags the root with this binding and schedules a
 * first pass. executeBindings then picks the license at mPosition and writes description, duration
 * and a start–end dates line, with visibility from the view model's companion helper. mPosition
 * and mViewModel are public fields; setVariable does not set them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;


import com.talderix.gooutdoors.models.License;
import com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseViewViewModel;
import com.talderix.gooutdoors.services.RealmInstantKt;

import io.realm.kotlin.types.RealmInstant;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LicenseDatesBinding extends ViewDataBinding
{

    public static final int RESERVED;

    public final TextView dateText;

    public final TextView descriptionText;

    public final TextView durationText;

    /**
     * Row index into the issued list; null is unboxed to 0 by safeUnbox, so an unset position
     * reads the first license.
     */
    public Integer mPosition;

    /**
     * executeBindings acts when any of the low three bits is set; invalidateAll sets 0x4.
     */
    public long mDirtyFlags;

    /**
     * Source of the issued list; when null, every text is written as null.
     */
    public LicenseViewViewModel mViewModel;


    static
    {
        RESERVED = 0;
    }


    public LicenseDatesBinding(View root)
        {
            super(null, root, 0);
            // mapBindings walks the root and fills a 4-slot array. Slot 0 is the card, and slots 1
            // to 3 are the description, duration and date texts, as the casts below show. The two
            // null arguments supply no includes and no id table, so views are matched by the tags
            // the layout gives them.
            final Object[] bindings = mapBindings(null, 
                    root,
                    4,
                    null,
                    null
            );
            // All bits start set; invalidateAll below narrows them to 0x4.
            this.mDirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            // Each tag is cleared once its view is mapped, since the tags are only needed for
            // mapping.
            this.dateText = (TextView) bindings[3];
            this.dateText.setTag(null);
            this.descriptionText = (TextView) bindings[1];
            this.descriptionText.setTag(null);
            this.durationText = (TextView) bindings[2];
            this.durationText.setTag(null);


            // Stores this binding on the root so it can be found again from the view.
            setRootTag(root);
            // Schedules the first executeBindings so the texts get their values.
            invalidateAll();
        }


    @Override
    public final void executeBindings()
        {
            long dirtyFlags;
            synchronized (this)
            {
                // Snapshot and clear happen together under the lock, so a flag raised while the
                // views are written is kept for the next pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0L;
            }
            Integer position = mPosition;
            LicenseViewViewModel viewModel = mViewModel;
            // Any of bits 0x1, 0x2 or 0x4 triggers a full recompute, and all three texts are then
            // written together.
            long changedFlags = dirtyFlags & 7L;
            int durationVisibility = 0;
            String descriptionValue = null;
            int datesVisibility;
            String datesValue;
            String durationValue;

            if (changedFlags != 0L)
            {
                int index = safeUnbox(position);
                if (viewModel != null)
                {
                    // The list is read three times, once per value; each read falls back to null
                    // when the list or the license at index is null.
                    List issued = (List) viewModel.getIssuedFilter().getValue();
                    License license;
                    String duration;
                    if (issued != null && (license = (License) issued.get(index)) != null)
                    {
                        duration = license.getDuration();
                    }
                    else
                    {
                        duration = null;
                    }
                    List issued1 = (List) viewModel.getIssuedFilter().getValue();
                    License license1;
                    if (issued1 != null && (license1 = (License) issued1.get(index)) != null)
                    {
                        descriptionValue = license1.getDescription();
                    }
                    else
                    {
                        descriptionValue = null;
                    }
                    List issued2 = (List) viewModel.getIssuedFilter().getValue();
                    License license2 = issued2 != null ? (License) issued2.get(index) : null;
                    RealmInstant startDate;
                    String startText;
                    if (license2 != null && (startDate = license2.getStartDate()) != null)
                    {
                        // formatAs renders the instant as month/day/year text; a missing date
                        // stays null.
                        startText = RealmInstantKt.formatAs(startDate, "MM/dd/yyyy");
                    }
                    else
                    {
                        startText = null;
                    }
                    String endText = null;
                    if (license2 != null)
                    {
                        RealmInstant expirationDate = license2.getExpirationDate();
                        if (expirationDate != null)
                        {
                            endText = RealmInstantKt.formatAs(expirationDate, "MM/dd/yyyy");
                        }
                    }
                    // Concatenation prints a missing date as the word null, so a license with no
                    // expiration gives text ending in " - null". datesValue is never null here,
                    // even when both dates are.
                    datesValue = "Dates: " + startText + " - " + endText;
                    durationValue = duration;
                }
                else
                {
                    datesValue = null;
                    descriptionValue = null;
                    durationValue = null;
                }
                if (viewModel != null)
                {
                    // visibilityFor runs only with a view model present; otherwise both
                    // visibilities stay 0, which is View.VISIBLE.
                    durationVisibility = LicenseViewViewModel.Companion.visibilityFor(durationValue);
                    datesVisibility = LicenseViewViewModel.Companion.visibilityFor(datesValue);
                }
                else
                {
                    datesVisibility = 0;
                }
            }
            else
            {
                // With no bit set, the values stay placeholders and the guarded block below writes
                // nothing.
                datesVisibility = 0;
                durationValue = null;
                datesValue = null;
            }
            if (changedFlags != 0L)
            {
                // The adapter skips the write when the text is unchanged; descriptionText gets no
                // visibility update, unlike the other two.
                TextViewBindingAdapter.setText(this.descriptionText, descriptionValue);
                TextViewBindingAdapter.setText(this.durationText, durationValue);
                this.durationText.setVisibility(durationVisibility);
                TextViewBindingAdapter.setText(this.dateText, datesValue);
                this.dateText.setVisibility(datesVisibility);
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
                // 0x4 lies inside the 7 mask, so the next pass recomputes every text.
                mDirtyFlags = 0x4L;
            }
            requestRebind();
        }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
        {
            // onFieldChange observes nothing, so an update to issuedFilter alone does not flag this row dirty.
            return false;
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so the position and view model reach this class only through the
        // public fields.
        return false;
    }
}
