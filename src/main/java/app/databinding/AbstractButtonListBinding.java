/*
 * Base binding that exposes a button, a text view and a recycler view from one layout. A subclass
 * pulls them out of its view array and passes them in. Unlike most bases here, the binding
 * component comes last.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractButtonListBinding
  extends ViewDataBinding
{
  public final Button button;
  public final TextView textView;
  public final RecyclerView recyclerView;
  
  public AbstractButtonListBinding(View paramView, Button paramButton, TextView paramTextView, RecyclerView paramRecyclerView, Object paramObject)
  {
    super(paramObject, paramView, 0);
    
    this.button = paramButton;
    this.textView = paramTextView;
    this.recyclerView = paramRecyclerView;
  }
}
