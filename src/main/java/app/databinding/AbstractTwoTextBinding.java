/*
 * Base binding holding two text views of one layout, passed in by a subclass, with a static
 * inflate that builds the binding from the layout resource.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.talderix.gooutdoors.R;

public abstract class AbstractTwoTextBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_VALUE = 0;
  public final TextView firstText;
  public final TextView secondText;
  
  public AbstractTwoTextBinding(Object paramObject, View paramView, TextView paramTextView1, TextView paramTextView2)
  {
    super(paramObject, paramView, 0);
    
    this.firstText = paramTextView1;
    this.secondText = paramTextView2;
  }

  /** Inflates module_environment_recycled_item, the layout that this binding's generated subclass binds. */
  public static AbstractTwoTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the binding class for the layout, and the inferred cast throws
    // ClassCastException if that class does not extend AbstractTwoTextBinding.
    return DataBindingUtil.inflate(inflater, R.layout.module_environment_recycled_item, root, attachToRoot);
  }
}
