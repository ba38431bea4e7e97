/*
 * Binds a layout whose root is a ConstraintLayout and whose one tracked view is a button. The
 * public constructor maps the views into a two-slot array and the private one casts them.
 * dirtyFlags only records whether a pass is pending, since executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonLayoutBinding
  extends AbstractButtonBinding
{
  public static final SparseIntArray VIEW_IDS;
  public long dirtyFlags = -1L;
  
  static
  {
    VIEW_IDS = new SparseIntArray();
    // Slot 1 holds the view cast to Button below; slot 0 is the root.
    VIEW_IDS.put(2131427681, 1);
  }
  
  public ButtonLayoutBinding(View paramView)
  {
    this(paramView, mapBindings(null, paramView, 2, null, VIEW_IDS));
  }
  
  // paramArrayOfObject holds the layout's views by binding index
  private ButtonLayoutBinding(View paramView, Object[] paramArrayOfObject)
  {
    super(null, paramView, (Button)paramArrayOfObject[1]);
    
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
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
      // Any nonzero value means a pass is pending. After construction hasPendingBindings is true
      // until executeBindings resets the flag to zero.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
