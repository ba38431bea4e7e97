/*
 * Holds five TextViews and an ImageView for one event row, plus two inputs that callers assign
 * directly: a WMAEvent and a WMAListViewModel. WmaEventItemBinding reads both inputs to fill these
 * views. The constructor registers no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talderix.gooutdoors.models.WMAEvent;
import com.talderix.gooutdoors.modules.wma.viewmodels.WMAListViewModel;

public abstract class WmaEventBinding extends ViewDataBinding {
   public final TextView checkInVerbView;

   public final TextView eventDayView;

   public final TextView eventMonthYearView;

   public final ImageView eventImage;

   /**
    * Public and not final; null until assigned, and WmaEventItemBinding treats null as no event.
    */
   public WMAEvent event;

   public final TextView numericalDayView;

   public final TextView displayNameView;

   public static final int unboundId = 0;

   /**
    * Null until assigned; with no view model the check-in verb is cleared and disabled.
    */
   public WMAListViewModel viewModel;

   public WmaEventBinding(Object _bindingComponent, View _root, TextView checkInVerbView, TextView eventDayView, TextView eventMonthYearView, TextView numericalDayView, TextView displayNameView, ImageView eventImage) {
      super(_bindingComponent, _root, unboundId);
      this.checkInVerbView = checkInVerbView;
      this.eventDayView = eventDayView;
      this.eventMonthYearView = eventMonthYearView;
      this.numericalDayView = numericalDayView;
      this.displayNameView = displayNameView;
      this.eventImage = eventImage;
   }
}
