/*
 * Holds the single button of a bound layout. A subclass casts that view out of the layout and
 * passes it in, and inflate builds the binding straight from the layout resource.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.talderix.gooutdoors.R;

public abstract class AbstractButtonBinding
  extends ViewDataBinding
{
  public final Button button;
  public static final int DEFAULT_VALUE = 0;
  
  public AbstractButtonBinding(Object paramObject, View paramView, Button paramButton)
  {
    super(paramObject, paramView, 0);
    
    this.button = paramButton;
  }

  /** Inflates customer_bottom_sheet_recycled_item, the layout that this binding's generated subclass binds. */
  public static AbstractButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The generic result is cast to this return type, so a layout whose binding class does not
    // extend this one throws ClassCastException here.
    return DataBindingUtil.inflate(inflater, R.layout.customer_bottom_sheet_recycled_item, root, attachToRoot);
  }
}
