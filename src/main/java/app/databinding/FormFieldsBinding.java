/*
 * Abstract binding base that holds final references to a form's views: labels, two icons, an error
 * view, two text inputs, two spinners, a counter, a constraint container and an included
 * search-form binding. The constructor sets every reference once from arguments a subclass
 * supplies, and none is reassigned afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FormFieldsBinding extends ViewDataBinding {
  public static final int sBindingIndex;
  
  public final TextView nameLabel;
  
  public final TextView valueLabel;
  
  /**
   * A binding object for an included layout, not a view; its own views are reached through it.
   */
  public final AbstractSearchFormBinding includedLayout;
  
  public final TextView labelView;
  
  public final TextView hintView;
  
  public final ConstraintLayout container;
  
  public final ImageView leftIcon;
  
  public final ImageView rightIcon;
  
  public final TextView errorView;
  
  public final EditText inputField;
  
  public final Spinner firstSpinner;
  
  public final Spinner secondSpinner;
  
  public final EditText secondInput;
  
  public final TextView countView;
  
  static {
    sBindingIndex = 0;
  }
  
  public FormFieldsBinding(Object paramObject, View paramView, TextView paramTextView1, TextView paramTextView2, AbstractSearchFormBinding paramTextView, TextView paramTextView4, TextView paramTextView5, ConstraintLayout paramConstraintLayout, ImageView paramImageView1, ImageView paramImageView2, TextView paramTextView6, EditText paramEditText1, Spinner paramSpinner1, Spinner paramSpinner2, EditText paramEditText2, TextView paramTextView7) {
    // The last argument reserves one observable field slot, so a subclass can observe one field at
    // index 0.
    super(paramObject, paramView, 1);
    this.nameLabel = paramTextView1;
    this.valueLabel = paramTextView2;
    this.includedLayout = paramTextView;
    this.labelView = paramTextView4;
    this.hintView = paramTextView5;
    this.container = paramConstraintLayout;
    this.leftIcon = paramImageView1;
    this.rightIcon = paramImageView2;
    this.errorView = paramTextView6;
    this.inputField = paramEditText1;
    this.firstSpinner = paramSpinner1;
    this.secondSpinner = paramSpinner2;
    this.secondInput = paramEditText2;
    this.countView = paramTextView7;
  }
}
