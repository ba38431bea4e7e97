/*
 * Abstract base for a layout with one title text supplied by a subclass. inflate() returns the
 * binding that DataBindingUtil builds for the layout, typed as this class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.talderix.gooutdoors.R;

public abstract class SingleTextBinding extends androidx.databinding.ViewDataBinding {
   public static final int NO_FLAGS = 0;
   public final TextView titleView;

   public SingleTextBinding(Object bindingComponent, View view, TextView titleView) {
      // 0 observed fields, so nothing in the base class watches for changes.
      super(bindingComponent, view, 0);
      this.titleView = titleView;
   }

   /** Inflates harvest_numbers_recycled_item, the layout that this binding's generated subclass binds. */
   public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return DataBindingUtil.inflate(inflater, R.layout.harvest_numbers_recycled_item, root, attachToRoot);
   }
}
