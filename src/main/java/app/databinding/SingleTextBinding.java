package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Base with a single title view, assigned once in the constructor.
 */
public abstract class SingleTextBinding extends androidx.databinding.f_2 {
   public static final int NO_FLAGS = 0;
   public final TextView titleView;

   public SingleTextBinding(Object bindingComponent, View view, TextView titleView) {
      super(0, view, bindingComponent);
      this.titleView = titleView;
   }
}
