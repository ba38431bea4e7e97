package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.talderix.gooutdoors.views.CustomerLookupView;

/**
 * Holds the lookup view and two buttons. The fields are final, so a binding keeps the same views
 * for its whole lifetime.
 */
public abstract class CustomerLookupBinding extends ViewDataBinding {
   public final CustomerLookupView customerLookup;

   public final Button primaryButton;

   public final Button secondaryButton;

   public static final int unboundId = 0;

   public CustomerLookupBinding(Object _bindingComponent, View _root, Button primaryButton, Button secondaryButton, CustomerLookupView customerLookup) {
      super(unboundId, _root, _bindingComponent);
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.customerLookup = customerLookup;
   }
}
