/*
 * Fills a reservation card from one entry of the view model's expired-filter list, picked by
 * position. executeBindings snapshots and clears dirtyFlags under the lock. If any of the low
 * three bits is set, it reads facility name, check-in and check-out dates, site number and unit
 * type from that entry, derives four visibilities and writes all of them to the text views
 * together. Site number and unit type also depend on the config's day-use flag. Assigning position
 * or viewModel marks nothing dirty, so a change shows only after invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.talderix.gooutdoors.models.Config;
import com.talderix.gooutdoors.models.ReservationModal;
import com.talderix.gooutdoors.models.Reservations;
import com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseViewViewModel;
import com.talderix.gooutdoors.services.RealmInstantKt;

import io.realm.kotlin.types.RealmInstant;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Extends ViewDataBinding directly and declares its own views, position and view model. Slot 0 holds the card
 * and slots 1 to 5 hold the text views.
 */
public final class LicenseViewBindingImpl extends ViewDataBinding {
    public static final int NO_ID = 0;
    /**
     * Holds -1 until the constructor's invalidateAll overwrites it with 4. Either value is
     * nonzero, so hasPendingBindings is true from the start.
     */
    public long dirtyFlags = -1L;
    public final TextView facilityNameView;
    public final TextView checkInView;
    public final TextView checkOutView;
    public final TextView siteNumberView;
    public final TextView unitTypeView;
    /**
     * Index into the expired-filter list; a null is read as 0.
     */
    public Integer position;
    /**
     * When null, executeBindings writes null to every text and leaves each visibility at 0.
     */
    public LicenseViewViewModel viewModel;

    public LicenseViewBindingImpl(View view) {
        // Asks mapBindings for six slots and passes no id map. The private constructor casts each
        // slot to its view type, so the layout must supply a CardView followed by five TextViews.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, null));
    }

    // Takes the views mapped once from the layout.
    private LicenseViewBindingImpl(View view, Object[] os) {
        // Passes a null binding component and 0 local fields, so there are no observed fields for
        // onFieldChange to report.
        super(null, view, 0);
        CardView cardView = (CardView) os[0];
        cardView.setTag(null);
        this.facilityNameView = (TextView) os[1];
        this.facilityNameView.setTag(null);
        this.checkInView = (TextView) os[2];
        this.checkInView.setTag(null);
        this.checkOutView = (TextView) os[3];
        this.checkOutView.setTag(null);
        this.siteNumberView = (TextView) os[4];
        this.siteNumberView.setTag(null);
        this.unitTypeView = (TextView) os[5];
        this.unitTypeView.setTag(null);
        // Registers this binding on the root view so the library can find it from that view.
        setRootTag(view);
        // Called last so the first scheduled pass sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both fields are read outside the lock, and this snapshot is used for the whole pass.
        Integer num = this.position;
        LicenseViewViewModel licenseViewViewModel = this.viewModel;
        // Keeps the low three bits. invalidateAll stores 4, so 4 & 7 = 4 and all nine values are recomputed.
        long maskedDirty = dirty & 7;
        // Zero visibilities and null strings are the values applied when the view model is null.
        int checkInVisibility = 0;
        String siteNumber = null;
        String checkOut = null;
        String unitTypeDesc = null;
        String facilityName = null;
        String checkIn = null;
        int unitTypeVisibility = 0;
        int checkOutVisibility = 0;
        int siteNumberVisibility = 0;
        if (maskedDirty != 0) {
            // safeUnbox turns a null position into 0. Each list.get below throws
            // IndexOutOfBoundsException if the index is outside the list, so position must index
            // an existing entry.
            int index = ViewDataBinding.safeUnbox(num);
            if (licenseViewViewModel != null) {
                // Site number and unit type stay empty unless day-use reservations are enabled.
                Config config = licenseViewViewModel.getConfig();
                if (config != null) {
                    Reservations reservations = config.getReservations();
                    if (reservations != null && reservations.getShowDayUseReservations()) {
                        LiveData reservationData = licenseViewViewModel.getExpiredFilter();
                        List list = (List) reservationData.getValue();
                        ReservationModal reservationModal;
                        String currentSiteNumber;
                        // Example: with day-use on and an entry whose site number is A12, the
                        // result is A12, read a second time below. A null list, null entry or null
                        // site number gives an empty string, as does day-use off or a missing
                        // config.
                        if (list != null && (reservationModal = (ReservationModal) list.get(index)) != null) {
                            currentSiteNumber = reservationModal.getSiteNumber();
                        } else {
                            currentSiteNumber = null;
                        }
                        if (currentSiteNumber != null) {
                            List list2 = (List) reservationData.getValue();
                            ReservationModal reservationModal2;
                            if (list2 != null && (reservationModal2 = (ReservationModal) list2.get(index)) != null) {
                                siteNumber = reservationModal2.getSiteNumber();
                            } else {
                                siteNumber = null;
                            }
                        } else {
                            siteNumber = "";
                        }
                    } else {
                        siteNumber = "";
                    }
                } else {
                    siteNumber = "";
                }
                // Unit type follows the same path as site number, reading the config and the list
                // again.
                Config config2 = licenseViewViewModel.getConfig();
                if (config2 != null) {
                    Reservations reservations2 = config2.getReservations();
                    if (reservations2 != null && reservations2.getShowDayUseReservations()) {
                        LiveData reservationData2 = licenseViewViewModel.getExpiredFilter();
                        List list3 = (List) reservationData2.getValue();
                        ReservationModal reservationModal3;
                        String currentUnitTypeDesc;
                        if (list3 != null && (reservationModal3 = (ReservationModal) list3.get(index)) != null) {
                            currentUnitTypeDesc = reservationModal3.getUnitTypeDesc();
                        } else {
                            currentUnitTypeDesc = null;
                        }
                        if (currentUnitTypeDesc != null) {
                            List list4 = (List) reservationData2.getValue();
                            ReservationModal reservationModal4;
                            if (list4 != null && (reservationModal4 = (ReservationModal) list4.get(index)) != null) {
                                unitTypeDesc = reservationModal4.getUnitTypeDesc();
                            } else {
                                unitTypeDesc = null;
                            }
                        } else {
                            unitTypeDesc = "";
                        }
                    } else {
                        unitTypeDesc = "";
                    }
                } else {
                    unitTypeDesc = "";
                }
                // Facility name ignores the day-use flag; it is null only when the list or the
                // entry is missing.
                List list5 = (List) licenseViewViewModel.getExpiredFilter().getValue();
                ReservationModal reservationModal5;
                if (list5 != null && (reservationModal5 = (ReservationModal) list5.get(index)) != null) {
                    facilityName = reservationModal5.getFacilityName();
                } else {
                    facilityName = null;
                }
                List list6 = (List) licenseViewViewModel.getExpiredFilter().getValue();
                ReservationModal reservationModal6;
                RealmInstant checkInDate;
                // checkIn stays null when the list, the entry or its check-in date is missing;
                // otherwise formatAs renders the date with the pattern given.
                if (list6 != null && (reservationModal6 = (ReservationModal) list6.get(index)) != null
                        && (checkInDate = reservationModal6.getCheckInDate()) != null) {
                    checkIn = RealmInstantKt.formatAs(checkInDate, "MMM dd, yyyy hh:mm:ss a");
                } else {
                    checkIn = null;
                }
                // The nested checks leave checkOut at its initial null when any step is missing.
                List list7 = (List) licenseViewViewModel.getExpiredFilter().getValue();
                if (list7 != null) {
                    ReservationModal reservationModal7 = (ReservationModal) list7.get(index);
                    if (reservationModal7 != null) {
                        RealmInstant checkOutDate = reservationModal7.getCheckOutDate();
                        if (checkOutDate != null) {
                            checkOut = RealmInstantKt.formatAs(checkOutDate, "MMM dd, yyyy hh:mm:ss a");
                        }
                    }
                }
            }
            // Visibility is derived from the final strings; a missing date (null) hides its view
            // as an empty string does.
            if (licenseViewViewModel != null) {
                siteNumberVisibility = LicenseViewViewModel.Companion.visibilityFor(siteNumber);
                unitTypeVisibility = LicenseViewViewModel.Companion.visibilityFor(unitTypeDesc);
                checkInVisibility = LicenseViewViewModel.Companion.visibilityFor(checkIn != null ? checkIn : "");
                checkOutVisibility = LicenseViewViewModel.Companion.visibilityFor(checkOut != null ? checkOut : "");
            }
        }
        // All nine writes happen in one block under the same masked test as the reads. A null
        // string leaves its view showing no text.
        if (maskedDirty != 0) {
            TextViewBindingAdapter.setText(this.facilityNameView, facilityName);
            TextViewBindingAdapter.setText(this.checkInView, checkIn);
            this.checkInView.setVisibility(checkInVisibility);
            TextViewBindingAdapter.setText(this.checkOutView, checkOut);
            this.checkOutView.setVisibility(checkOutVisibility);
            TextViewBindingAdapter.setText(this.siteNumberView, siteNumber);
            this.siteNumberView.setVisibility(siteNumberVisibility);
            TextViewBindingAdapter.setText(this.unitTypeView, unitTypeDesc);
            this.unitTypeView.setVisibility(unitTypeVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets 4 rather than ORing it in, so any earlier bits are replaced.
            this.dirtyFlags = 4L;
        }
        // requestRebind schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // With 0 local fields there is nothing to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // position and viewModel are set as fields, not through variable ids, so every id is
        // refused.
        return false;
    }
}
