/*
 * Base binding for a form with three edit texts, a label and an image button, each cast by a
 * subclass such as DateLayoutBinding. The parameter order is clearButton, firstEdit, secondEdit,
 * label, thirdEdit, which differs from the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSearchFormBinding
  extends ViewDataBinding
{
  public final ImageButton clearButton;
  public final EditText firstEdit;
  public final EditText secondEdit;
  public final TextView label;
  public final EditText thirdEdit;
  
  public AbstractSearchFormBinding(Object paramObject, View paramView, ImageButton paramImageButton, EditText paramEditText1, EditText paramEditText2, TextView paramTextView, EditText paramEditText3)
  {
    super(paramObject, paramView, 0);
    
    this.clearButton = paramImageButton;
    this.firstEdit = paramEditText1;
    this.secondEdit = paramEditText2;
    this.label = paramTextView;
    this.thirdEdit = paramEditText3;
  }
}
