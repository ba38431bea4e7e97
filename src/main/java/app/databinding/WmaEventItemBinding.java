/*
 * Fills one event-list row from a WMAEvent and a WMAListViewModel, which callers assign to the
 * public event and viewModel fields. The constructor collects thirteen views with mapBindings,
 * wires six into WmaEventBinding and six into this class's fields, then calls invalidateAll.
 * executeBindings takes and clears the dirty bits, then uses the view model's status for the
 * event's id to set the check-in verb, its line limit, enabled state and visibility. It also
 * copies the event's own texts and visibilities. The verb view is written when any of the low
 * three bits is set, and the event views only when the event or invalidate-all bit is set.
 */
package app.databinding;

import kotlin.NoWhenBranchMatchedException;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.wma.EventState;

import com.talderix.gooutdoors.models.Config;
import com.talderix.gooutdoors.models.WMAEvent;
import com.talderix.gooutdoors.models.WMAEventsSettings;
import com.talderix.gooutdoors.modules.wma.viewmodels.WMAListViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public final class WmaEventItemBinding extends WmaEventBinding {

   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public final TextView bannerView;

   public final TextView yearRoundView;

   /**
    * Non-zero from construction; the constructor's invalidateAll replaces it with 4.
    */
   public long mDirtyFlags = -1L;

   public final TextView checkInDisplayView;

   public final TextView checkOutDisplayView;

   public final TextView seatsAvailableView;

   public final TextView limitedSeatsView;

   /**
    * The status cases of the switches below: 1 to 3 check in (2 when the check-in limit is reached),
    * 4 check out, 5 pending submission. CheckedOut is never a row's status and stays 0.
    */
   private static final int[] switchMap = new int[EventState.values().length];

   static {
       switchMap[EventState.CheckIn.ordinal()] = 1;
       switchMap[EventState.MaxCheckInReached.ordinal()] = 2;
       switchMap[EventState.NotRequired.ordinal()] = 3;
       switchMap[EventState.CheckOut.ordinal()] = 4;
       switchMap[EventState.OfflineSubmissionPending.ordinal()] = 5;
   }

   static {
       // The single key fills slot 12, which becomes eventImage.
       sViewsWithIds.put(2131427981, 12);
   }

   public WmaEventItemBinding(View root) {
      // Thirteen slots: 0 for the root LinearLayout, 1 to 11 for text views and 12 for the image.
      this(root, ViewDataBinding.mapBindings(null, root, 13, null, sViewsWithIds));
   }

   private WmaEventItemBinding(View root, Object[] bindings) {
      // Slot order differs from field order: slot 10 is the verb view, 3 the day, 1 the
      // month-year, 2 the numerical day, 4 the name and 12 the image.
      super(null, root, (TextView)bindings[10], (TextView)bindings[3], (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[4], (ImageView)bindings[12]);
      checkInVerbView.setTag(null);
      eventDayView.setTag(null);
      eventMonthYearView.setTag(null);
      numericalDayView.setTag(null);
      displayNameView.setTag(null);
      ((LinearLayout)bindings[0]).setTag(null);
      // The remaining six text views are final fields of this class, so they must be assigned here
      // after super, from slots 11 and 5 to 9.
      bannerView = (TextView)bindings[11];
      bannerView.setTag(null);
      yearRoundView = (TextView)bindings[5];
      yearRoundView.setTag(null);
      checkInDisplayView = (TextView)bindings[6];
      checkInDisplayView.setTag(null);
      checkOutDisplayView = (TextView)bindings[7];
      checkOutDisplayView.setTag(null);
      seatsAvailableView = (TextView)bindings[8];
      seatsAvailableView.setTag(null);
      limitedSeatsView = (TextView)bindings[9];
      limitedSeatsView.setTag(null);
      this.setRootTag(root);
      // Sets bit 4 and requests a rebind, so the first executeBindings refreshes both the verb
      // view and the event views.
      invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 4 passes both the 7 and the 5 masks in executeBindings, so an invalidate rewrites
         // every view.
         mDirtyFlags = 4L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Copying and zeroing under the lock lets a field change made during the view updates
         // mark a fresh pass instead of being lost.
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }
      WMAEvent event = this.event;
      WMAListViewModel viewModel = this.viewModel;
      // dirty bits: 1 = event, 2 = viewModel, 4 = invalidate all
      long changedFlags = 7L & dirtyFlags;
      boolean enabled;
      int checkInButtonVisibility;
      int seatsAvailableVisibility;
      int bannerVisibility;
      String checkInDisplay;
      String displayName;
      String seatsAvailable;
      int maxLines;
      String calendarNumericalDay;
      String checkOutDisplay;
      int yearRoundEventVisibility;
      int checkOutVisibility;
      String calendarEventDay;
      String calendarMonthYear;
      int limitedSeatsBannerVisibility;
      String checkInVerb;
      int checkInVisibility;
      // Labeled so that a fully read event can break out past the resets below; every other path
      // runs through those resets, so each local has a value before the apply steps.
      bindValues: {
         if (changedFlags != 0L) {
            // A null event and a null id both give id 0, which is still passed to the view model.
            int eventId = ViewDataBinding.safeUnbox(event != null ? event.getId() : null);
            EventState checkInStatus;
            if (viewModel != null) {
               // Each switch below fetches the status again with the same eventId.
               checkInStatus = viewModel.getCheckInStatus(eventId);
               EventState verbStatus = viewModel.getCheckInStatus(eventId);
               int verbCase = switchMap[verbStatus.ordinal()];
               // Starts at 2; the third switch lowers it to 1 for every mapped status except
               // pending submission.
               maxLines = 2;
               switch (verbCase) {
                  // Check-in, limit reached and not required all show the configured check-in
                  // verb; a missing config or settings leaves the verb null.
                  case 1:
                  case 2:
                  case 3:
                     {
                        Config config = viewModel.getConfig();
                        if (config != null) {
                           WMAEventsSettings wmaEventsSettings = config.getWmaEventsSettings();
                           if (wmaEventsSettings != null) {
                              checkInVerb = wmaEventsSettings.getCheckInVerb();
                              break;
                           }
                        }
                        checkInVerb = null;
                        break;
                     }
                  // Check-out shows the configured check-out verb, or null when config or settings
                  // are missing.
                  case 4:
                     {
                        Config config = viewModel.getConfig();
                        if (config != null) {
                           WMAEventsSettings wmaEventsSettings = config.getWmaEventsSettings();
                           if (wmaEventsSettings != null) {
                              checkInVerb = wmaEventsSettings.getCheckOutVerb();
                              break;
                           }
                        }
                        checkInVerb = null;
                        break;
                     }
                  case 5:
                     // Pending submission uses fixed text rather than a configured verb.
                     checkInVerb = "Pending Submission";
                     break;
                  default:
                     // A status whose switchMap entry is 0 lands here and makes the bind throw
                     // NoWhenBranchMatchedException.
                     throw new NoWhenBranchMatchedException();
               }
               switch (switchMap[viewModel.getCheckInStatus(eventId).ordinal()]) {
                  // Limit reached and pending submission disable the verb view; every other mapped
                  // status enables it.
                  case 2:
                  case 5:
                     enabled = false;
                     break;
                  default:
                     enabled = true;
                     break;
               }
               // Example: CheckOut maps to 4, so maxLines becomes 1, while
               // OfflineSubmissionPending maps to 5 and keeps 2 lines.
               switch (switchMap[viewModel.getCheckInStatus(eventId).ordinal()]) {
                  case 5:
                     break;
                  default:
                     maxLines = 1;
                     break;
               }
            } else {
               // Without a view model the verb is cleared, held to 0 lines and disabled, and a
               // null status is passed to the event below.
               checkInVerb = null;
               maxLines = 0;
               checkInStatus = null;
               enabled = false;
            }
            // The verb view's visibility comes from the event given the status, or 0,
            // View.VISIBLE, when the event is null.
            checkInButtonVisibility = event != null ? event.getCheckInButtonVisibility(checkInStatus) : 0;
            // Event values are read only when the event bit or the invalidate-all bit is set; a
            // change to the view model alone (bit 2) skips them.
            if ((dirtyFlags & 5L) != 0L && event != null) {
               displayName = event.getDisplayName();
               seatsAvailable = event.getSeatsAvailable();
               calendarNumericalDay = event.getCalendarNumericalDay();
               seatsAvailableVisibility = event.getSeatsAvailableVisibility();
               bannerVisibility = event.getBannerVisibility();
               checkOutDisplay = event.getCheckOutDisplay();
               yearRoundEventVisibility = event.getYearRoundEventVisibility();
               checkOutVisibility = event.getCheckOutVisibility();
               calendarEventDay = event.getCalendarEventDay();
               calendarMonthYear = event.getCalendarMonthYear();
               limitedSeatsBannerVisibility = event.getLimitedSeatsBannerVisibility();
               checkInVisibility = event.getCheckInVisibility();
               checkInDisplay = event.getCheckInDisplay();
               // Leaves the block with every event value set, skipping the resets.
               break bindValues;
            }
            // Reached when the event is null or its bits are clear; these zeros, meaning
            // View.VISIBLE, and the nulls below reach the views only when mask 5 is set.
            yearRoundEventVisibility = 0;
            checkInVisibility = 0;
            checkOutVisibility = 0;
            limitedSeatsBannerVisibility = 0;
            seatsAvailableVisibility = 0;
         } else {
            // With no dirty bit set nothing is written, so these values only give each local a
            // value.
            yearRoundEventVisibility = 0;
            checkInButtonVisibility = 0;
            checkInVisibility = 0;
            checkOutVisibility = 0;
            maxLines = 0;
            limitedSeatsBannerVisibility = 0;
            checkInVerb = null;
            seatsAvailableVisibility = 0;
            enabled = false;
         }
         // Event text becomes null and the banner visible; with a null event and mask 5 set, this
         // clears the row's texts.
         bannerVisibility = 0;
         calendarEventDay = null;
         calendarMonthYear = null;
         calendarNumericalDay = null;
         displayName = null;
         checkInDisplay = null;
         checkOutDisplay = null;
         seatsAvailable = null;
      }

      // The verb view is rewritten on any change, including a change to the view model alone.
      if (changedFlags != 0L) {
         TextViewBindingAdapter.setText(checkInVerbView, checkInVerb);
         checkInVerbView.setMaxLines(maxLines);
         checkInVerbView.setEnabled(enabled);
         checkInVerbView.setVisibility(checkInButtonVisibility);
      }

      // Event views are written only for the event or invalidate-all bits; for example, dirtyFlags
      // 2 updates the verb view alone, while 4 updates both groups.
      if ((dirtyFlags & 5L) != 0L) {
         TextViewBindingAdapter.setText(eventDayView, calendarEventDay);
         TextViewBindingAdapter.setText(eventMonthYearView, calendarMonthYear);
         TextViewBindingAdapter.setText(numericalDayView, calendarNumericalDay);
         TextViewBindingAdapter.setText(displayNameView, displayName);
         bannerView.setVisibility(bannerVisibility);
         yearRoundView.setVisibility(yearRoundEventVisibility);
         TextViewBindingAdapter.setText(checkInDisplayView, checkInDisplay);
         checkInDisplayView.setVisibility(checkInVisibility);
         checkOutDisplayView.setVisibility(checkOutVisibility);
         TextViewBindingAdapter.setText(checkOutDisplayView, checkOutDisplay);
         seatsAvailableView.setVisibility(seatsAvailableVisibility);
         TextViewBindingAdapter.setText(seatsAvailableView, seatsAvailable);
         limitedSeatsView.setVisibility(limitedSeatsBannerVisibility);
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // No variable id is accepted; event and viewModel are set through their public fields
      // instead.
      return false;
   }
}
