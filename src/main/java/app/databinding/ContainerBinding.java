/*
 * Binding with no variables, observed fields or bound views: invalidating sets a dirty flag and
 * requests a rebind, and executing only clears that flag, so hasPendingBindings is true just
 * between the two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ContainerBinding
  extends AbstractLayoutBinding
{
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags;
  
  static
  {
    sViewsWithIds.put(2131428503, 1);
    sViewsWithIds.put(2131428140, 2);
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Any non-zero value makes hasPendingBindings report true until executeBindings resets it to
      // 0.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }

  public ContainerBinding(int localFieldCount, View paramView, Object bindingComponent)
  {
    super(localFieldCount, paramView, bindingComponent);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
