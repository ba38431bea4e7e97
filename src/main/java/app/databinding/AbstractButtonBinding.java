package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding a single button view, which the subclass supplies already cast.
 */
public abstract class AbstractButtonBinding
  extends ViewDataBinding
{
  public final Button button;
  public static final int DEFAULT_VALUE = 0;
  
  public AbstractButtonBinding(Object paramObject, View paramView, Button paramButton)
  {
    super(0, paramView, paramObject);
    
    this.button = paramButton;
  }
}
