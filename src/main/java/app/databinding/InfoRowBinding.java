/*
 * Abstract base for a row with a title, two icons and a container, all supplied by a subclass. Its
 * static inflate() builds the row from a layout resource through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.talderix.gooutdoors.R;

public abstract class InfoRowBinding extends androidx.databinding.ViewDataBinding {
   public static final int NO_FLAGS = 0;
   public final TextView titleView;
   public final ImageView leftIcon;
   public final ImageView rightIcon;
   public final LinearLayout container;

   public InfoRowBinding(Object bindingComponent, View view, TextView titleView, ImageView leftIcon, ImageView rightIcon, LinearLayout container) {
      // 0 observed fields, so the base class registers no change listeners for this row.
      super(bindingComponent, view, 0);
      this.titleView = titleView;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.container = container;
   }

   /** Inflates attachment_entry, the layout that this binding's generated subclass binds. */
   public static InfoRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // The return type is inferred from this method's signature, so a binding of another type for
      // that layout would fail with ClassCastException at this call.
      return DataBindingUtil.inflate(inflater, R.layout.attachment_entry, root, attachToRoot);
   }
}
