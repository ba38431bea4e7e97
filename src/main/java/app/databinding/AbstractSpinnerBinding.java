/*
 * Base binding exposing a multi-select spinner and a text view, handed in already cast by a
 * subclass. The zero passed to ViewDataBinding means no local fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talderix.gooutdoors.views.MultiSelectSpinner;

public abstract class AbstractSpinnerBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_VALUE = 0;
  public final MultiSelectSpinner spinner;
  public final TextView textView;
  
  public AbstractSpinnerBinding(Object paramObject, View paramView, MultiSelectSpinner paramMultiSelectSpinner, TextView paramTextView)
  {
    super(paramObject, paramView, 0);
    
    this.spinner = paramMultiSelectSpinner;
    this.textView = paramTextView;
  }
}
