package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base for a row with a title, two icons and a container. The final fields are set once in this
 * constructor.
 */
public abstract class InfoRowBinding extends androidx.databinding.f_2 {
   public static final int NO_FLAGS = 0;
   public final TextView titleView;
   public final ImageView leftIcon;
   public final ImageView rightIcon;
   public final LinearLayout container;

   public InfoRowBinding(Object bindingComponent, View view, TextView titleView, ImageView leftIcon, ImageView rightIcon, LinearLayout container) {
      super(0, view, bindingComponent);
      this.titleView = titleView;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.container = container;
   }
}
