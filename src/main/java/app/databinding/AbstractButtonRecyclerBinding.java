/*
 * Base binding exposing a button and a recycler view. A subclass passes the views first and the
 * binding component last, and the zero given to ViewDataBinding means no local fields are
 * observed.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractButtonRecyclerBinding
  extends ViewDataBinding
{
  public final Button button;
  public final RecyclerView recyclerView;
  public static final int DEFAULT_VALUE = 0;
  
  public AbstractButtonRecyclerBinding(View paramView, Button paramButton, RecyclerView paramRecyclerView, Object paramObject)
  {
    super(paramObject, paramView, 0);
    
    this.button = paramButton;
    this.recyclerView = paramRecyclerView;
  }
}
