/*
 * Holds typed references to an action button, a RecyclerView list and a message TextView from one
 * inflated layout, so screens reach those views through fields rather than lookups; the
 * constructor hands the root and binding component to ViewDataBinding and keeps the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.talderix.gooutdoors.R;

public abstract class ButtonListBinding extends ViewDataBinding {
   public final Button actionButton;

   public final RecyclerView listView;

   public final TextView messageView;

   /**
    * Passed to the ViewDataBinding constructor as the count of observed local fields; zero means
    * no field is observed.
    */
   public static final int unboundId = 0;

   /**
    * The arguments take messageView before listView, the reverse of the field order, so callers
    * must pass them in this order.
    */
   public ButtonListBinding(View _root, Button actionButton, TextView messageView, RecyclerView listView, Object _bindingComponent) {
      super(_bindingComponent, _root, unboundId);
      this.actionButton = actionButton;
      this.listView = listView;
      this.messageView = messageView;
   }

   /** Inflates group_vehicle_check_in_bottom_sheet_layout, the layout that this binding's generated subclass binds. */
   public static ButtonListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return DataBindingUtil.inflate(inflater, R.layout.group_vehicle_check_in_bottom_sheet_layout, root, attachToRoot);
   }
}
