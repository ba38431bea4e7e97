/*
 * Binds a single form question from two inherited inputs, selectedId and pendingSelection;
 * setVariable accepts no variable, so these fields are not set through it. executeBindings takes
 * and clears the dirty bits under the lock. If question-related bits are set, it looks up the
 * question at selectedId, writes its form label and help text, and hides the help view when that
 * text is empty. The included date layout is executed after that on every pass, and its pending
 * state and invalidation follow this binding's own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.databinding.fields.CustomFieldBinding;
import app.forms.FormViewModel;
import app.tag.ButtonLayoutBinding;
import com.talderix.gooutdoors.models.FormQuestion;
import com.talderix.gooutdoors.views.VehicleRegistrationQuestionView;
import com.google.android.gms.maps.MapView;
import app.databinding.titles.TitleLayoutBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one form question: its label, its help text and an included layout held as includedBinding.
 * Slots 0 to 3 are tagged views, slot 7 is the include, and the other slots up to 30 come from
 * sViewsWithIds.
 */
public final class FormQuestionBinding
  extends VehicleFormBinding
{
  /**
   * 31 slots, matching indexes 0 to 30 of the array mapBindings returns.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(31);
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 8.
   */
  public long mDirtyFlags = -1L;
  public final TextView mboundView3;
  
  static
  {
    // Places the date_layout include inside the view in slot 1 and stores its binding in slot 7.
    sIncludes.setIncludes(1, new String[] { "date_layout" }, new int[] { 7 }, new int[] { 2131624006 });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131427832, 4);
    sViewsWithIds.put(2131427846, 5);
    sViewsWithIds.put(2131427821, 6);
    sViewsWithIds.put(2131427834, 8);
    sViewsWithIds.put(2131427835, 9);
    sViewsWithIds.put(2131427855, 10);
    sViewsWithIds.put(2131427877, 11);
    sViewsWithIds.put(2131428094, 12);
    sViewsWithIds.put(2131428090, 13);
    sViewsWithIds.put(2131428280, 14);
    sViewsWithIds.put(2131427827, 15);
    sViewsWithIds.put(2131427852, 16);
    sViewsWithIds.put(2131427851, 17);
    sViewsWithIds.put(2131427840, 18);
    sViewsWithIds.put(2131427841, 19);
    sViewsWithIds.put(2131427844, 20);
    sViewsWithIds.put(2131427836, 21);
    sViewsWithIds.put(2131427838, 22);
    sViewsWithIds.put(2131427833, 23);
    sViewsWithIds.put(2131427830, 24);
    sViewsWithIds.put(2131427843, 25);
    sViewsWithIds.put(2131427845, 26);
    sViewsWithIds.put(2131427837, 27);
    sViewsWithIds.put(2131427842, 28);
    sViewsWithIds.put(2131427825, 29);
    sViewsWithIds.put(2131427824, 30);
  }
  
  public FormQuestionBinding(View paramView)
  {
    // mapBindings walks the view tree and returns the 31-slot array that the private constructor
    // unpacks by index.
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 31, sIncludes, sViewsWithIds));
  }
  
  private FormQuestionBinding(View paramView, Object[] arrayOfObject)
  {
    // Slots 4, 5 and 6 are wrapped with a bind call only when that view exists; otherwise null is
    // passed.
    super(null, paramView, (CardView)arrayOfObject[0],
        arrayOfObject[6] != null ? CustomFieldBinding.bind((View)arrayOfObject[6]) : null,
        (Button)arrayOfObject[30], (TextView)arrayOfObject[29], (AbstractSearchFormBinding)arrayOfObject[7],
        (LinearLayout)arrayOfObject[15], (EditText)arrayOfObject[24],
        arrayOfObject[4] != null ? TitleLayoutBinding.bind((View)arrayOfObject[4]) : null,
        (EditText)arrayOfObject[23], (LinearLayout)arrayOfObject[8], (TextView)arrayOfObject[9],
        (Button)arrayOfObject[21], (TextView)arrayOfObject[27], (LinearLayout)arrayOfObject[22],
        (TextView)arrayOfObject[2], (LinearLayout)arrayOfObject[18], (EditText)arrayOfObject[19],
        (VehicleRegistrationQuestionView)arrayOfObject[28], (LinearLayout)arrayOfObject[25],
        (EditText)arrayOfObject[20], (Button)arrayOfObject[26],
        arrayOfObject[5] != null ? ButtonLayoutBinding.bind((View)arrayOfObject[5]) : null,
        (Button)arrayOfObject[17], (ImageView)arrayOfObject[16], (EditText)arrayOfObject[10],
        (MapView)arrayOfObject[11], (MapView)arrayOfObject[13], (TextView)arrayOfObject[12],
        (Button)arrayOfObject[14]);
    cardView.setTag(null);
    // Registers the included binding as contained in this one, so its rebind requests go through
    // this binding.
    setContainedBinding(this.includedBinding);
    statusLabel.setTag(null);
    ((LinearLayout)arrayOfObject[1]).setTag(null);
    this.mboundView3 = ((TextView)arrayOfObject[3]);
    this.mboundView3.setTag(null);
    setRootTag(paramView);
    // Sets bit 8, which falls inside the 0xE mask, so the first executeBindings fills both text
    // views.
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
    Integer localInteger = this.selectedId;
    FormViewModel localFormQuestionList = this.pendingSelection;
    // Question index, question list or a full rebind changed
    long questionDirty = l & 0xEL;
    int helpVisibility = 0;
    String formLabel = null;
    String helpText;
    if (questionDirty != 0L)
    {
      // A null selectedId unboxes to 0, so the first question is used.
      int index = ViewDataBinding.safeUnbox(localInteger);
      FormQuestion localFormQuestion;
      if (localFormQuestionList != null)
      {
        localFormQuestion = localFormQuestionList.getQuestionAt(index);
        // The question is fetched a second time for the help-text check; both lookups use the same
        // index.
        FormQuestion helpQuestion = localFormQuestionList.getQuestionAt(index);
        String questionHelpText;
        if (helpQuestion != null) {
          questionHelpText = helpQuestion.getHelpText();
        } else {
          questionHelpText = null;
        }
        // Null or empty help text gives View.GONE (8); otherwise helpVisibility keeps 0 (VISIBLE).
        // Example: help text "" yields 8, "Bring ID" yields 0.
        if ((questionHelpText == null) || (questionHelpText.length() == 0)) {
          helpVisibility = 8;
        }
      }
      else
      {
        // Without a list, label and help text both become null and the help view stays visible.
        localFormQuestion = null;
      }
      if (localFormQuestion != null)
      {
        helpText = localFormQuestion.getHelpText();
        formLabel = localFormQuestion.getFormLabel();
      }
      else
      {
        helpText = null;
      }
    }
    else
    {
      helpText = null;
    }
    if (questionDirty != 0L)
    {
      // Views are touched only when one of bits 2, 4 or 8 is set.
      TextViewBindingAdapter.setText(this.statusLabel, formLabel);
      TextViewBindingAdapter.setText(this.mboundView3, helpText);
      this.mboundView3.setVisibility(helpVisibility);
    }
    // Runs on every pass, even when no bit here was set, so pending changes in the include are
    // still applied.
    executeBindingsOn(includedBinding);
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    // This binding counts as pending when either its own flags or the included binding's are
    // non-zero.
    if (includedBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 8L;
    }
    // The include is invalidated too, so a full rebind also refreshes it.
    includedBinding.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean changed = false;
    // Only local field 0 is observed; any other index reports no change.
    if (paramInt1 != 0) {
      return false;
    }
    // Only property id 0 marks bit 1; other ids leave the flags unchanged and return false.
    if (paramInt2 == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
