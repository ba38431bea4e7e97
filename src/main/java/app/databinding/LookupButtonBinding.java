/*
 * Binds a button and a customer lookup view that the caller supplies already resolved, instead of
 * mapping them from a root view as the other bindings here do. No variables are bound, so
 * dirtyFlags only marks whether a pass is pending: zero at construction, 2 after invalidateAll,
 * and zero again after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.talderix.gooutdoors.views.CustomerLookupView;

public final class LookupButtonBinding
  extends AbstractLookupButtonBinding
{
  public static final SparseIntArray VIEW_IDS;
  public long dirtyFlags;
  
  static
  {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131428355, 1);
    VIEW_IDS.put(2131428072, 2);
  }
  
  public LookupButtonBinding(View paramView, Button paramButton, CustomerLookupView paramCustomerLookupView, Object paramObject)
  {
    super(paramView, paramButton, paramCustomerLookupView, paramObject);
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // Clearing the flag is the whole pass, since no view here takes a bound value.
      this.dirtyFlags = 0L;
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
