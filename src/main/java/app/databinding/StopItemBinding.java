/*
 * Fills a card's three text views from the Stop at position in the view model's stop list. The
 * public constructor maps seven slots and the private one hands three TextViews to the parent.
 * executeBindings reads position and viewModel on each pass; since those are plain fields, a
 * refresh needs invalidateAll, which sets bit 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import obletro.ObleTroViewModel;

import com.talderix.gooutdoors.models.ObleTroData;
import com.talderix.gooutdoors.models.Stop;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class StopItemBinding
  extends AbstractStopItemBinding
{
  public static final SparseIntArray VIEW_IDS;
  public long dirtyFlags = -1L;
  
  static
  {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131427490, 4);
    VIEW_IDS.put(2131427359, 5);
    VIEW_IDS.put(2131427487, 6);
  }
  
  public StopItemBinding(View paramView)
  {
    // Slots 4 to 6 come from VIEW_IDS. Slots 1 to 3 are absent there, so they are found by the
    // tags the constructor then clears.
    this(paramView, mapBindings(null, paramView, 7, null, VIEW_IDS));
  }
  
  // paramArrayOfObject holds the layout's views by binding index
  private StopItemBinding(View paramView, Object[] paramArrayOfObject)
  {
    // Slot 3 becomes nameText, slot 1 specialtiesText and slot 2 descriptionText, following the
    // parent's parameter order.
    super(null, paramView, (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[1], (TextView)paramArrayOfObject[2]);
    
    // checked only for their type; this binding keeps no field for them
    TextView localTextView1 = (TextView)paramArrayOfObject[5];
    ImageView localImageView = (ImageView)paramArrayOfObject[6];
    TextView localTextView2 = (TextView)paramArrayOfObject[4];
    
    this.nameText.setTag(null);
    this.specialtiesText.setTag(null);
    this.descriptionText.setTag(null);
    ((CardView)paramArrayOfObject[0]).setTag(null);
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
    long l1;
    String str1;
    String str2;
    String str3;
    Object localObject1;
    synchronized (this)
    {
      l1 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    str1 = null;
    str2 = null;
    str3 = null;
    
    Integer localInteger = this.position;
    ObleTroViewModel localObleTroViewModel = this.viewModel;
    
    // Mask 7 covers bits 1, 2 and 4; only bit 4, from invalidateAll, is set by the code here.
    long l2 = l1 & 0x7;
    if (l2 != 0L)
    {
      // A null position unboxes to 0, so the first stop is used.
      int k = safeUnbox(localInteger);
      
      List localList = null;
      // A missing view model, data object or stop list leaves all three strings null, which blanks
      // the texts.
      if (localObleTroViewModel != null)
      {
        localObject1 = localObleTroViewModel.obleTroData;
        if (localObject1 != null) {
          localList = ((ObleTroData)localObject1).getStops();
        }
      }
      localObject1 = null;
      if (localList != null) {
        // List.get throws IndexOutOfBoundsException when position is negative or not below the
        // list size, so position must index an existing stop.
        localObject1 = (Stop)localList.get(k);
      }
      if (localObject1 != null)
      {
        str1 = ((Stop)localObject1).getName();
        str3 = ((Stop)localObject1).getBirdSpecialties();
        str2 = ((Stop)localObject1).getShortDescription();
      }
    }
    // Texts are written only on a pass that had a masked bit set; otherwise they keep their
    // current values.
    if (l2 != 0L)
    {
      localObject1 = this.descriptionText;
      TextViewBindingAdapter.setText((TextView)localObject1, str2);
      
      localObject1 = this.nameText;
      TextViewBindingAdapter.setText((TextView)localObject1, str3);
      
      localObject1 = this.specialtiesText;
      TextViewBindingAdapter.setText((TextView)localObject1, str1);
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
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
