/*
 * Binds a form layout under a ConstraintLayout root to the fields of AbstractSearchFormBinding.
 * The public constructor maps nine view slots, and the private one casts five into the parent's
 * fields and type-checks three more. No variables are bound, so dirtyFlags only tracks whether a
 * pass is pending: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DateLayoutBinding
  extends AbstractSearchFormBinding
{
  public static final SparseIntArray VIEW_IDS;
  public long dirtyFlags = -1L;
  
  static
  {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131427694, 1);
    VIEW_IDS.put(2131428145, 2);
    VIEW_IDS.put(2131428469, 3);
    VIEW_IDS.put(2131427699, 4);
    VIEW_IDS.put(2131428479, 5);
    VIEW_IDS.put(2131428681, 6);
    VIEW_IDS.put(2131427521, 7);
    VIEW_IDS.put(2131428342, 8);
  }
  
  public DateLayoutBinding(View paramView)
  {
    // Nine slots: the root at 0 plus the eight IDs in VIEW_IDS.
    this(paramView, mapBindings(null, paramView, 9, null, VIEW_IDS));
  }
  
  // paramArrayOfObject holds the layout's views by binding index
  private DateLayoutBinding(View paramView, Object[] paramArrayOfObject)
  {
    // Slot to field: 7 is clearButton, 4 firstEdit, 2 secondEdit, 8 label and 6 thirdEdit. A view
    // of another type at any of these slots throws ClassCastException.
    super(null, paramView, (ImageButton)paramArrayOfObject[7], (EditText)paramArrayOfObject[4], (EditText)paramArrayOfObject[2], (TextView)paramArrayOfObject[8], (EditText)paramArrayOfObject[6]);
    
    // checked only for their type; this binding keeps no field for them
    LinearLayout localLinearLayout = (LinearLayout)paramArrayOfObject[1];
    TextView localTextView1 = (TextView)paramArrayOfObject[3];
    TextView localTextView2 = (TextView)paramArrayOfObject[5];
    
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
    // Rejects every variable, since this binding has none to set.
    return false;
  }
}
