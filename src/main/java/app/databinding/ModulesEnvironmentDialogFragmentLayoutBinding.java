/*
 * Binds a layout under a ConstraintLayout root holding a button, a recycler view and one more text
 * view, with no variables. The public constructor maps four view slots and the private one casts
 * them into the parent's fields. A pass only clears dirtyFlags, which invalidateAll sets to 1 to
 * mark work pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ModulesEnvironmentDialogFragmentLayoutBinding
  extends AbstractButtonRecyclerBinding
{
  public static final SparseIntArray VIEW_IDS;
  public long dirtyFlags = -1L;
  
  static
  {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131428542, 1);
    VIEW_IDS.put(2131428312, 2);
    VIEW_IDS.put(2131427506, 3);
  }
  
  public ModulesEnvironmentDialogFragmentLayoutBinding(View paramView)
  {
    // Four slots: the root at 0, then the three IDs in VIEW_IDS at 1 to 3.
    this(paramView, mapBindings(null, paramView, 4, null, VIEW_IDS));
  }
  
  // paramArrayOfObject holds the layout's views by binding index
  private ModulesEnvironmentDialogFragmentLayoutBinding(View paramView, Object[] paramArrayOfObject)
  {
    // Slot 3 becomes button and slot 2 recyclerView; a view of another type at either slot throws
    // ClassCastException.
    super(paramView, (Button)paramArrayOfObject[3], (RecyclerView)paramArrayOfObject[2], null);
    
    // checked only for its type; this binding keeps no field for it
    TextView localTextView = (TextView)paramArrayOfObject[1];
    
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
}
