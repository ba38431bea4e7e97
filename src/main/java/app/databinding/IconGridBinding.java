/*
 * Binds a layout with a LinearLayout root, nine tracked views and no variables, handing seven
 * ImageViews to MapsToolbarBinding. The public constructor maps ten slots and the private one
 * casts them. A pass only clears dirtyFlags, which invalidateAll sets to mark a pass pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class IconGridBinding
  extends MapsToolbarBinding
{
  public static final SparseIntArray VIEW_IDS;
  public long dirtyFlags = -1L;
  
  static
  {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131428292, 1);
    VIEW_IDS.put(2131427985, 2);
    VIEW_IDS.put(2131428034, 3);
    VIEW_IDS.put(2131428033, 4);
    VIEW_IDS.put(2131428026, 5);
    VIEW_IDS.put(2131428036, 6);
    VIEW_IDS.put(2131428025, 7);
    VIEW_IDS.put(2131428030, 8);
    VIEW_IDS.put(2131428029, 9);
  }
  
  public IconGridBinding(View paramView)
  {
    // Ten slots: the root at 0 and the nine IDs in VIEW_IDS at 1 to 9.
    this(paramView, mapBindings(null, paramView, 10, null, VIEW_IDS));
  }
  
  // paramArrayOfObject holds the layout's views by binding index
  private IconGridBinding(View paramView, Object[] paramArrayOfObject)
  {
    // Passes the ImageViews from slots 7, 5, 9, 8, 4, 3 and 6 in that order. The parent's
    // parameter list decides which field each one lands in, so reordering here swaps views.
    super(null, paramView, (ImageView)paramArrayOfObject[7], (ImageView)paramArrayOfObject[5], (ImageView)paramArrayOfObject[9], (ImageView)paramArrayOfObject[8], (ImageView)paramArrayOfObject[4], (ImageView)paramArrayOfObject[3], (ImageView)paramArrayOfObject[6]);
    
    // checked only for their type; this binding keeps no field for them
    ImageView localImageView = (ImageView)paramArrayOfObject[2];
    RelativeLayout localRelativeLayout = (RelativeLayout)paramArrayOfObject[1];
    
    ((LinearLayout)paramArrayOfObject[0]).setTag(null);
    // Stores this binding on the root view so it can be found from that view.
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
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    return false;
  }
}
