/*
 * Holds typed references to a CustomerLookupView and primary and secondary buttons from one
 * inflated layout; the constructor passes the root and binding component to ViewDataBinding with
 * no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.talderix.gooutdoors.views.CustomerLookupView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.talderix.gooutdoors.R;

public abstract class CustomerLookupBinding extends ViewDataBinding {
   public final CustomerLookupView customerLookup;

   public final Button primaryButton;

   public final Button secondaryButton;

   public static final int unboundId = 0;

   /**
    * The two buttons come before the lookup view, the reverse of the field order, and callers must
    * follow this order.
    */
   public CustomerLookupBinding(Object _bindingComponent, View _root, Button primaryButton, Button secondaryButton, CustomerLookupView customerLookup) {
      super(_bindingComponent, _root, unboundId);
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.customerLookup = customerLookup;
   }

   /** Inflates group_member_search_dialog_layout, the layout that this binding's generated subclass binds. */
   public static CustomerLookupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return DataBindingUtil.inflate(inflater, R.layout.group_member_search_dialog_layout, root, attachToRoot);
   }
}
