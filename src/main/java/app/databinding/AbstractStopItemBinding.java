/*
 * Base binding for one stop item: three text views fixed at construction, plus a position and a
 * view model that StopItemBinding reads each time it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import obletro.ObleTroViewModel;

public abstract class AbstractStopItemBinding
  extends ViewDataBinding
{
  public final TextView descriptionText;
  public final TextView nameText;
  public final TextView specialtiesText;
  /**
   * Assigning these sets no dirty flag, so invalidateAll must follow for StopItemBinding to
   * refresh its texts.
   */
  public Integer position;
  public ObleTroViewModel viewModel;
  public static final int DEFAULT_VALUE = 0;
  
  public AbstractStopItemBinding(Object paramObject, View paramView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3)
  {
    super(paramObject, paramView, 0);
    
    this.nameText = paramTextView1;
    this.specialtiesText = paramTextView2;
    this.descriptionText = paramTextView3;
  }
}
