package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding two text views. Which layout view becomes first and which becomes second is decided
 * by the subclass.
 */
public abstract class AbstractTwoTextBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_VALUE = 0;
  public final TextView firstText;
  public final TextView secondText;
  
  public AbstractTwoTextBinding(Object paramObject, View paramView, TextView paramTextView1, TextView paramTextView2)
  {
    super(0, paramView, paramObject);
    
    this.firstText = paramTextView1;
    this.secondText = paramTextView2;
  }
}
