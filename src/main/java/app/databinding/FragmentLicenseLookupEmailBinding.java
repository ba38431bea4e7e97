/*
 * Binds a customer lookup layout with two buttons and a CustomerLookupView, but holds no
 * variables: setVariable and onFieldChange refuse every id and change, and executeBindings sets no
 * view values. invalidateAll marks the binding dirty, and hasPendingBindings reports it pending
 * until executeBindings clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.talderix.gooutdoors.views.CustomerLookupView;

/**
 * The constructor takes views that are already cast and dirtyFlags starts at 0. It tags no views
 * and does not call invalidateAll, so nothing is pending until invalidateAll runs.
 */
public final class FragmentLicenseLookupEmailBinding
  extends AbstractCustomerLookupBinding
{
  /**
   * Maps three view ids to binding slots 1 to 3.
   */
  public static final SparseIntArray VIEW_IDS;
  public long dirtyFlags;
  
  static
  {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131428098, 1);
    VIEW_IDS.put(2131428096, 2);
    VIEW_IDS.put(2131427815, 3);
  }
  
  public FragmentLicenseLookupEmailBinding(Object paramObject, View paramView, Button paramButton1, Button paramButton2, CustomerLookupView paramCustomerLookupView)
  {
    super(paramObject, paramView, paramButton1, paramButton2, paramCustomerLookupView);
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // Clearing the flag is all the work done, so hasPendingBindings turns false.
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
      // Any nonzero value counts as pending. The lock is released before requestRebind.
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
