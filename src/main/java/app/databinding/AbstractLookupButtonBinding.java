/*
 * Base binding pairing one button with a customer lookup view. A subclass passes both views first
 * and the binding component last, and no local fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.talderix.gooutdoors.views.CustomerLookupView;

public abstract class AbstractLookupButtonBinding
  extends ViewDataBinding
{
  public final Button button;
  public final CustomerLookupView lookupView;
  
  public AbstractLookupButtonBinding(View paramView, Button paramButton, CustomerLookupView paramCustomerLookupView, Object paramObject)
  {
    super(paramObject, paramView, 0);
    
    this.button = paramButton;
    this.lookupView = paramCustomerLookupView;
  }
}
