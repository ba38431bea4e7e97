/*
 * Binds a card layout with four tracked views under a CardView root, but keeps none of them: the
 * constructor only casts them to check their types. Pending state lives in dirtyFlags, which
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardListBinding
  extends AbstractLayoutBinding
{
  public static final SparseIntArray VIEW_IDS;
  public long dirtyFlags = -1L;
  
  static
  {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131428443, 1);
    VIEW_IDS.put(2131427359, 2);
    VIEW_IDS.put(2131427487, 3);
    VIEW_IDS.put(2131428444, 4);
  }
  
  public CardListBinding(View paramView)
  {
    // Five slots: the root at 0 and the four IDs in VIEW_IDS at 1 to 4.
    this(paramView, mapBindings(null, paramView, 5, null, VIEW_IDS));
  }
  
  // paramArrayOfObject holds the layout's views by binding index
  private CardListBinding(View paramView, Object[] paramArrayOfObject)
  {
    // Zero observable local fields are declared, matching the onFieldChange below, which ignores
    // every change.
    super(0, paramView, null);
    
    // checked only for their type; this binding keeps no field for them
    TextView localTextView = (TextView)paramArrayOfObject[2];
    ImageView localImageView = (ImageView)paramArrayOfObject[3];
    RelativeLayout localRelativeLayout = (RelativeLayout)paramArrayOfObject[1];
    RecyclerView localRecyclerView = (RecyclerView)paramArrayOfObject[4];
    
    ((CardView)paramArrayOfObject[0]).setTag(null);
    // Registers this binding on the root view so it can be looked up from that view later.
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
}
