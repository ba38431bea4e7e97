/*
 * Shows the id of one map category. executeBindings takes and clears the dirty bits under the
 * lock; if any of the low three bits is set, it reads the item at categoryIndex from the view
 * model's item list and writes that item's id into the single text view. Both inputs are public
 * fields, and setVariable accepts neither.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talderix.gooutdoors.models.MapCategories;
import com.talderix.gooutdoors.modules.arcGIS.viewmodels.GoSdMapItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MapCategoryItemBinding
  extends ViewDataBinding
{
  public static final int sBindingIndex;
  public Integer categoryIndex;
  public GoSdMapItemViewModel viewModel;
  public final TextView idView;
  public long mDirtyFlags;
  
  static
  {
    sBindingIndex = 0;
  }
  
  public MapCategoryItemBinding(View paramView)
  {
    // Two slots with no includes or id map: slot 0 is the root layout and slot 1 the tagged text
    // view.
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 2, null, null));
  }
  
  private MapCategoryItemBinding(View paramView, Object[] arrayOfObject)
  {
    super(null, paramView, 0);
    this.idView = ((TextView)arrayOfObject[1]);
    this.mDirtyFlags = -1L;
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    this.idView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    Integer localInteger = this.categoryIndex;
    GoSdMapItemViewModel localGoSdMapItemViewModel = this.viewModel;
    long changed = l & 0x7L;
    String str;
    if (changed != 0L)
    {
      // A null categoryIndex unboxes to 0, and the index must lie within the view model's item
      // list.
      int i = ViewDataBinding.safeUnbox(localInteger);
      if (localGoSdMapItemViewModel != null) {
        str = ((MapCategories)localGoSdMapItemViewModel.getItems().get(i)).getId();
      } else {
        // Without a view model the text is cleared to null.
        str = null;
      }
    }
    else
    {
      str = null;
    }
    if (changed != 0L) {
      TextViewBindingAdapter.setText(idView, str);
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
      // Bit 4 lies inside the 0x7 mask, so the first pass after construction writes the id.
      this.mDirtyFlags = 4L;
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
