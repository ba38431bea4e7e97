/*
 * Binds a layout under a ConstraintLayout root to the two text views of AbstractTwoTextBinding,
 * with no variables. A pass only clears dirtyFlags, which invalidateAll sets to 1. Its inflate
 * hides the parent's and returns this concrete type for the same layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.talderix.gooutdoors.R;

public final class TwoTextBinding
  extends AbstractTwoTextBinding
{
  public static final SparseIntArray VIEW_IDS;
  public long dirtyFlags = -1L;
  
  static
  {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131428144, 1);
    VIEW_IDS.put(2131428143, 2);
  }
  
  public TwoTextBinding(View paramView)
  {
    // Three slots: the root at 0 and the two IDs in VIEW_IDS.
    this(paramView, mapBindings(null, paramView, 3, null, VIEW_IDS));
  }
  
  // paramArrayOfObject holds the layout's views by binding index
  private TwoTextBinding(View paramView, Object[] paramArrayOfObject)
  {
    // Slot 2 becomes firstText and slot 1 secondText, the reverse of their slot order.
    super(null, paramView, (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[1]);
    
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
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /** Inflates module_environment_recycled_item, the layout that this binding's generated subclass binds. */
  public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil chooses the binding class for the layout; if that class is not
    // TwoTextBinding, the inferred cast throws ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.module_environment_recycled_item, root, attachToRoot);
  }
}
