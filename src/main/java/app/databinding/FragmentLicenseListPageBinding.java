/*
 * Binds a page layout whose root is a FrameLayout, keeping the root plus the parent's button, text
 * view and recycler view. The public constructor maps six slots and the private one casts them and
 * clears the root tag. With no variables, a pass only clears dirtyFlags, which invalidateAll sets
 * to 2 to mark a pass pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentLicenseListPageBinding
  extends AbstractButtonListBinding
{
  /**
   * Root of the layout at slot 0, kept here since the parent declares no field for it.
   */
  public final FrameLayout rootLayout;
  public static final SparseIntArray VIEW_IDS;
  public long dirtyFlags = -1L;
  
  static
  {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131428069, 1);
    VIEW_IDS.put(2131428070, 2);
    VIEW_IDS.put(2131428003, 3);
    VIEW_IDS.put(2131428068, 4);
    VIEW_IDS.put(2131427444, 5);
  }
  
  public FragmentLicenseListPageBinding(View paramView)
  {
    this(paramView, mapBindings(null, paramView, 6, null, VIEW_IDS));
  }
  
  // paramArrayOfObject holds the layout's views by binding index
  private FragmentLicenseListPageBinding(View paramView, Object[] paramArrayOfObject)
  {
    // Slot 5 becomes button, 3 textView and 4 recyclerView. This parent takes the binding
    // component last.
    super(paramView, (Button)paramArrayOfObject[5], (TextView)paramArrayOfObject[3], (RecyclerView)paramArrayOfObject[4], null);
    
    // checked only for their type; this binding keeps no field for them
    ImageView localImageView = (ImageView)paramArrayOfObject[1];
    ConstraintLayout localConstraintLayout = (ConstraintLayout)paramArrayOfObject[2];
    
    this.rootLayout = (FrameLayout)paramArrayOfObject[0];
    this.rootLayout.setTag(null);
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
      // Only the nonzero value matters: hasPendingBindings reports true until executeBindings
      // resets the flag.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
