/*
 * Binds a tag list page with four filter buttons, a count title and a retry button. Two LiveData
 * values from the view model are observed at field indexes 0 and 1, and onFieldChange turns their
 * changes into dirty bits 1 and 2. executeBindings then recomputes only the parts whose masks
 * match: the count text, the title's visibility from the config's filter-view setting, the colors
 * of the four filter buttons from the current filter mode, and, on a full rebind, the retry click
 * listener. A retry click sets the view model's isFiltered to true.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callbacks.ClickCallback;
import callbacks.ClickListener;
import com.talderix.gooutdoors.models.Config;
import com.talderix.gooutdoors.models.FilterView;
import com.talderix.gooutdoors.models.FilteringOptions;
import com.talderix.gooutdoors.models.GoOutdoorsGameCheckSettings;
import com.talderix.gooutdoors.models.TagFilter;
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.ENotchPageViewModel;
import com.talderix.gooutdoors.views.MultiSelectSpinner;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class NotchPageBinding
  extends HarvestTagsBinding
  implements ClickCallback
{
  /**
   * Maps four view ids to slots 7 to 10; slots 1 to 6 are tagged views and slot 0 is the refresh
   * layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  /**
   * Click adapter built from this binding and id 1; it is created before invalidateAll, so it
   * exists when the first pass attaches it to the retry button.
   */
  public final ClickListener mCallback;
  
  static
  {
    sViewsWithIds.put(2131427857, 7);
    sViewsWithIds.put(2131427766, 8);
    sViewsWithIds.put(2131428081, 9);
    sViewsWithIds.put(2131427773, 10);
  }
  
  public NotchPageBinding(View paramView)
  {
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 11, null, sViewsWithIds));
  }
  
  private NotchPageBinding(View paramView, Object[] arrayOfObject)
  {
    // Slot 8 is the multi-select spinner and slot 10 the list; the other views come from tagged
    // slots 0 to 6.
    super(null, paramView, (TextView)arrayOfObject[5], (AppCompatButton)arrayOfObject[3],
        (AppCompatButton)arrayOfObject[1], (MultiSelectSpinner)arrayOfObject[8],
        (AppCompatButton)arrayOfObject[4], (AppCompatButton)arrayOfObject[2],
        (RecyclerView)arrayOfObject[10], (Button)arrayOfObject[6], (SwipeRefreshLayout)arrayOfObject[0]);
    titleText.setTag(null);
    filterButton.setTag(null);
    clearButton.setTag(null);
    applyButton.setTag(null);
    resetButton.setTag(null);
    retryButton.setTag(null);
    refreshLayout.setTag(null);
    setRootTag(paramView);
    mCallback = new ClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      l1 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Dirty bits: 1 count text, 2 filter mode, 4 config, 8 view model, 16 full rebind
    Config localConfig = this.config;
    ENotchPageViewModel localENotchPageViewModel = this.viewModel;
    // Bit 4 (config) or bit 16 (full rebind) recomputes the title's visibility.
    long configDirty = l1 & 0x14L;
    int titleVisibility;
    if (configDirty != 0L)
    {
      GoOutdoorsGameCheckSettings goOutdoorsGameCheckSettings;
      // Any null link from config down to the filter view counts as filtering disabled.
      if (localConfig != null) {
        goOutdoorsGameCheckSettings = localConfig.getGoOutdoorsGameCheckSettings();
      } else {
        goOutdoorsGameCheckSettings = null;
      }
      FilteringOptions filteringOptions;
      if (goOutdoorsGameCheckSettings != null) {
        filteringOptions = goOutdoorsGameCheckSettings.getFilteringOptions();
      } else {
        filteringOptions = null;
      }
      FilterView filterView;
      if (filteringOptions != null) {
        filterView = filteringOptions.getFilterView();
      } else {
        filterView = null;
      }
      boolean enabled;
      if (filterView != null) {
        enabled = filterView.isEnabled();
      } else {
        enabled = false;
      }
      if (configDirty != 0L) {
        // Records the branch taken in bit 64 or 32, above the five input bits.
        l1 |= enabled ? 64L : 32L;
      }
      // Disabled filtering hides the title with View.GONE (8), and enabled filtering shows it (0).
      // When this block is skipped, the default 0 is not applied, because the write below uses the
      // same mask.
      if (!enabled) {
        titleVisibility = 8;
      } else {
        titleVisibility = 0;
      }
    }
    else
    {
      titleVisibility = 0;
    }
    int applyBackground;
    int resetBackground;
    int filterTextColor;
    int resetTextColor;
    int applyTextColor;
    int clearBackground;
    int filterBackground;
    int clearTextColor;
    String countText;
    // 0x1B is the union of the count mask 0x19 (bits 1, 8, 16) and the filter mask 0x1A (bits 2,
    // 8, 16).
    if ((0x1BL & l1) != 0L)
    {
      if ((l1 & 0x19L) != 0L)
      {
        androidx.lifecycle.MutableLiveData countLiveData;
        if (localENotchPageViewModel != null) {
          countLiveData = localENotchPageViewModel.getDisplayCountText();
        } else {
          countLiveData = null;
        }
        // Index 0 matches field 0 in onFieldChange, which sets bit 1.
        updateLiveDataRegistration(0, countLiveData);
        if (countLiveData != null) {
          // The count comes from the LiveData's current value; a missing view model or LiveData
          // gives null text.
          countText = (String)countLiveData.getValue();
        } else {
          countText = null;
        }
      }
      else
      {
        countText = null;
      }
      long filterDirty = l1 & 0x1AL;
      if (filterDirty != 0L)
      {
        androidx.lifecycle.MutableLiveData filterModeLiveData;
        if (localENotchPageViewModel != null) {
          filterModeLiveData = localENotchPageViewModel.getFilterMode();
        } else {
          filterModeLiveData = null;
        }
        // Index 1 matches field 1 in onFieldChange, which sets bit 2.
        updateLiveDataRegistration(1, filterModeLiveData);
        TagFilter filterMode;
        if (filterModeLiveData != null) {
          filterMode = (TagFilter)filterModeLiveData.getValue();
        } else {
          filterMode = null;
        }
        // Each flag is 1 only for its own filter mode; a null mode leaves all four at 0, so every
        // button gets the unselected colors.
        int historySelected;
        if (filterMode == TagFilter.History) {
          historySelected = 1;
        } else {
          historySelected = 0;
        }
        int availableSelected;
        if (filterMode == TagFilter.Available) {
          availableSelected = 1;
        } else {
          availableSelected = 0;
        }
        int notchedSelected;
        if (filterMode == TagFilter.Notched) {
          notchedSelected = 1;
        } else {
          notchedSelected = 0;
        }
        int allSelected;
        if (filterMode == TagFilter.All) {
          allSelected = 1;
        } else {
          allSelected = 0;
        }
        if (filterDirty != 0L) {
          // These ORs record branch choices in bits above 16; the view writes below test only the
          // low masks.
          l1 |= historySelected != 0 ? 4352L : 2176L;
        }
        if ((l1 & 0x1AL) != 0L) {
          l1 |= availableSelected != 0 ? 4456448L : 2228224L;
        }
        if ((l1 & 0x1AL) != 0L) {
          l1 |= notchedSelected != 0 ? 1114112L : 557056L;
        }
        if ((l1 & 0x1AL) != 0L) {
          l1 |= allSelected != 0 ? 17408L : 8704L;
        }
        AppCompatButton applyButton = this.applyButton;
        // History selects the apply button, Available the clear button, Notched the reset button
        // and All the filter button. Example: mode Available gives the clear button white text
        // over the selected background color, and the other three buttons black text over the
        // unselected one.
        applyBackground = historySelected != 0 ? ViewDataBinding.getColorFromResource(applyButton, 2131099720)
            : ViewDataBinding.getColorFromResource(applyButton, 2131099836);
        AppCompatButton applyTextButton = this.applyButton;
        applyTextColor = historySelected != 0 ? ViewDataBinding.getColorFromResource(applyTextButton, android.R.color.white)
            : ViewDataBinding.getColorFromResource(applyTextButton, android.R.color.black);
        AppCompatButton clearButton = this.clearButton;
        clearTextColor = availableSelected != 0 ? ViewDataBinding.getColorFromResource(clearButton, android.R.color.white)
            : ViewDataBinding.getColorFromResource(clearButton, android.R.color.black);
        clearBackground = availableSelected != 0 ? ViewDataBinding.getColorFromResource(this.clearButton, 2131099720)
            : ViewDataBinding.getColorFromResource(this.clearButton, 2131099836);
        AppCompatButton resetButton = this.resetButton;
        resetBackground = notchedSelected != 0 ? ViewDataBinding.getColorFromResource(resetButton, 2131099720)
            : ViewDataBinding.getColorFromResource(resetButton, 2131099836);
        resetTextColor = notchedSelected != 0 ? ViewDataBinding.getColorFromResource(this.resetButton, android.R.color.white)
            : ViewDataBinding.getColorFromResource(this.resetButton, android.R.color.black);
        filterTextColor = allSelected != 0 ? ViewDataBinding.getColorFromResource(filterButton, android.R.color.white)
            : ViewDataBinding.getColorFromResource(filterButton, android.R.color.black);
        filterBackground = allSelected != 0 ? ViewDataBinding.getColorFromResource(filterButton, 2131099720)
            : ViewDataBinding.getColorFromResource(filterButton, 2131099836);
      }
      else
      {
        // Reached when only the count changed; these zeros are never written, because the color
        // writes need a filter-mask bit.
        filterTextColor = 0;
        clearBackground = 0;
        clearTextColor = 0;
        applyTextColor = 0;
        resetTextColor = 0;
        filterBackground = 0;
        resetBackground = 0;
        applyBackground = 0;
      }
    }
    else
    {
      filterTextColor = 0;
      clearBackground = 0;
      clearTextColor = 0;
      applyTextColor = 0;
      resetTextColor = 0;
      countText = null;
      filterBackground = 0;
      resetBackground = 0;
      applyBackground = 0;
    }
    // Each write uses the same mask that guarded its computation, so defaults from skipped
    // branches never reach the views.
    if ((0x19L & l1) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, countText);
    }
    if ((0x14L & l1) != 0L) {
      this.titleText.setVisibility(titleVisibility);
    }
    if ((0x1AL & l1) != 0L)
    {
      // A new ColorDrawable is created for each button on every filter pass.
      filterButton.setBackground(new ColorDrawable(filterBackground));
      filterButton.setTextColor(filterTextColor);
      this.clearButton.setBackground(new ColorDrawable(clearBackground));
      this.clearButton.setTextColor(clearTextColor);
      this.applyButton.setBackground(new ColorDrawable(applyBackground));
      this.applyButton.setTextColor(applyTextColor);
      this.resetButton.setBackground(new ColorDrawable(resetBackground));
      this.resetButton.setTextColor(resetTextColor);
    }
    // The listener is attached only on a full rebind, which invalidateAll triggers.
    if ((l1 & 0x10L) != 0L) {
      retryButton.setOnClickListener(mCallback);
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
      // Bit 16 is part of every mask, so a full rebind refreshes all views and the listener.
      this.mDirtyFlags = 16L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean changed = false;
    // Field 0 is the count LiveData and field 1 the filter-mode LiveData, matching the indexes
    // registered in executeBindings; any other field returns false.
    if (paramInt1 != 0)
    {
      if (paramInt1 != 1) {
        return false;
      }
      // Only property id 0 marks a change; other ids return false.
      if (paramInt2 == 0)
      {
        synchronized (this)
        {
          this.mDirtyFlags |= 2L;
          changed = true;
        }
      }
      return changed;
    }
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
  public final void onCallbackClick(int paramInt)
  {
    // Without a view model the click does nothing, and the click id is not checked.
    ENotchPageViewModel localENotchPageViewModel = viewModel;
    if (localENotchPageViewModel != null) {
      localENotchPageViewModel.isFiltered().setValue(Boolean.TRUE);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
