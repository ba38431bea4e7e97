/*
 * Base binding for a layout with a customer lookup view and two buttons, handed in already cast.
 * The parameter order is primary button, secondary button, then lookup view, which differs from
 * the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.talderix.gooutdoors.views.CustomerLookupView;

public abstract class AbstractCustomerLookupBinding
  extends ViewDataBinding
{
  public final CustomerLookupView lookupView;
  public final Button primaryButton;
  public final Button secondaryButton;
  
  public AbstractCustomerLookupBinding(Object paramObject, View paramView, Button paramButton1, Button paramButton2, CustomerLookupView paramCustomerLookupView)
  {
    super(paramObject, paramView, 0);
    
    this.primaryButton = paramButton1;
    this.secondaryButton = paramButton2;
    this.lookupView = paramCustomerLookupView;
  }
}
