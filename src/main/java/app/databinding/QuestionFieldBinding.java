/*
 * Shows the label of the bound GalteZo, with a suffix when it is required, and contains the
 * binding of the included date_layout. Dirty bits: 1 means the included binding changed, 2 a new
 * GalteZo and 4 a full invalidation. Bits 8 and 16 are set during a pass to record the
 * not-required or required branch. invalidateAll, hasPendingBindings and executeBindings each also
 * reach into the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.util2.Helpers;

import app.databinding.fields.CustomFieldBinding;
import app.databinding.titles.TitleLayoutBinding;
import app.tag.ButtonLayoutBinding;

import com.talderix.gooutdoors.models.GalteZo;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class QuestionFieldBinding
  extends GalteZoBaseBinding
{
  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
  public static final SparseIntArray VIEW_IDS;
  public long dirtyFlags = -1L;
  
  static
  {
    // The root, slot 0, holds one include, date_layout, whose binding fills slot 5.
    INCLUDES.setIncludes(0, new String[] { "date_layout" }, new int[] { 5 }, new int[] { 2131624006 });
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131427832, 2);
    VIEW_IDS.put(2131427846, 3);
    VIEW_IDS.put(2131427821, 4);
  }
  
  public QuestionFieldBinding(View paramView)
  {
    this(paramView, mapBindings(null, paramView, 6, INCLUDES, VIEW_IDS));
  }
  
  // paramArrayOfObject holds the layout's views by binding index
  private QuestionFieldBinding(View paramView, Object[] paramArrayOfObject)
  {
    // Slots 2, 3 and 4 go through bind only when present, and null is passed otherwise. Slot 5 is
    // already the included binding and slot 1 is the TextView.
    super(null, paramView, paramArrayOfObject[4] != null ? CustomFieldBinding.bind((View)paramArrayOfObject[4]) : null, (AbstractSearchFormBinding)paramArrayOfObject[5], paramArrayOfObject[2] != null ? TitleLayoutBinding.bind((View)paramArrayOfObject[2]) : null, paramArrayOfObject[3] != null ? ButtonLayoutBinding.bind((View)paramArrayOfObject[3]) : null, (TextView)paramArrayOfObject[1]);
    
    // the included date layout is contained in this binding
    setContainedBinding(this.secondView);
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    this.textView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean bool = false;
    if (paramInt1 != 0) {
      return false;
    }
    AbstractSearchFormBinding localAbstractSearchFormBinding = (AbstractSearchFormBinding)paramObject;
    // Field ID 0 reports any property change and sets bit 1. That makes the next pass skip the
    // label but still run the included binding.
    if (paramInt2 == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        bool = true;
      }
    }
    return bool;
  }
  
  @Override
  public final void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    GalteZo localGalteZo = this.galteZo;
    // Only bits 2 and 4 recompute the label.
    long l1 = l & 6L;
    boolean bool = false;
    if (l1 != 0L)
    {
      // A null GalteZo counts as not required and yields a null label.
      if (localGalteZo != null) {
        bool = localGalteZo.getRequired();
      }
      if (l1 != 0L) {
        if (bool)
        {
          l |= 0x10;
        }
        else
        {
          l |= 0x8;
        }
      }
    }
    String str1 = null;
    String str2;
    String str3;
    if ((l & 0x18) != 0L)
    {
      str2 = localGalteZo != null ? localGalteZo.getLabel() : null;
      // required questions show " *" after the label
      str3 = (l & 0x10) != 0L ? Helpers.concat(str2, " *") : null;
    }
    else
    {
      str2 = null;
      str3 = null;
    }
    // Example: for a required GalteZo labelled "Name", bit 16 is set and str3 holds Helpers.concat
    // of the label and the suffix, which is what gets shown. If not required, bit 8 is set, str3
    // stays null and the bare label is shown.
    long l2 = l & 6L;
    if (l2 != 0L) {
      str1 = bool ? str3 : str2;
    }
    if (l2 != 0L) {
      TextViewBindingAdapter.setText(this.textView, str1);
    }
    this.secondView.executePendingBindings();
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
    if (this.secondView.hasPendingBindings()) {
      return true;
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
    // Invalidates the included binding too, so one full pass redraws both.
    this.secondView.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setGalteZo(GalteZo galteZo)
  {
    this.galteZo = galteZo;
    synchronized (this)
    {
      this.dirtyFlags |= 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
