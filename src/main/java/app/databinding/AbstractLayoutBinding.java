/*
 * Binding base that names no views and lets the subclass choose how many local fields to observe.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLayoutBinding
  extends ViewDataBinding
{
  public AbstractLayoutBinding(int paramInt, View paramView, Object paramObject)
  {
    super(paramObject, paramView, paramInt);
  }
}
