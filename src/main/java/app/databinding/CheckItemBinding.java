/*
 * Abstract base that holds the check box, divider, icon and label of a checkable row, all passed
 * in by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class CheckItemBinding extends androidx.databinding.ViewDataBinding {
   public static final int NO_FLAGS = 0;
   public final CheckBox checkBox;
   public final View divider;
   public final ImageView iconView;
   public final TextView labelView;

   public CheckItemBinding(Object bindingComponent, View view, CheckBox checkBox, View divider, ImageView iconView, TextView labelView) {
      // 0 tells the base class that no observable fields are tracked, so no change listeners are
      // registered.
      super(bindingComponent, view, 0);
      this.checkBox = checkBox;
      this.divider = divider;
      this.iconView = iconView;
      this.labelView = labelView;
   }
}
