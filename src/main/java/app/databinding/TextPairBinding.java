package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Base for a title and subtitle pair. Both fields are final and set once here.
 */
public abstract class TextPairBinding extends androidx.databinding.f_2 {
   public static final int NO_FLAGS = 0;
   public final TextView titleView;
   public final TextView subtitleView;

   public TextPairBinding(Object bindingComponent, View view, TextView titleView, TextView subtitleView) {
      super(0, view, bindingComponent);
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }
}
