/*
 * Fills four text views from the report-violation section of the view model's config: title,
 * description, guideline header and guideline footer. executeBindings takes and clears the dirty
 * bits under the lock. When bit 1 or 2 is set and a view model exists, it walks the config chain
 * once to test each value and again to read it, turning a null or empty value into an empty
 * string. The two lists are handed to the superclass, the view model is an inherited field, and
 * setVariable accepts nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talderix.gooutdoors.models.Config;
import com.talderix.gooutdoors.models.GuidelineInfo;
import com.talderix.gooutdoors.models.Information;
import com.talderix.gooutdoors.models.ReportViolation;
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class GuidelineBinding
  extends DualListBinding
{
  /**
   * Maps three view ids to slots 5, 6 and 7; slots 1 to 4 are tagged text views and slot 0 is the
   * root layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  public final TextView mboundView1;
  public final TextView mboundView2;
  public final TextView mboundView3;
  public final TextView mboundView4;
  
  static
  {
    sViewsWithIds.put(2131427666, 5);
    sViewsWithIds.put(2131428000, 6);
    sViewsWithIds.put(2131428648, 7);
  }
  
  public GuidelineBinding(View paramView)
  {
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 8, null, sViewsWithIds));
  }
  
  private GuidelineBinding(View paramView, Object[] arrayOfObject)
  {
    // Slots 5 and 6 go to the superclass as its two lists.
    super(null, paramView, (RecyclerView)arrayOfObject[5], (RecyclerView)arrayOfObject[6]);
    ((LinearLayout)arrayOfObject[0]).setTag(null);
    this.mboundView1 = ((TextView)arrayOfObject[1]);
    this.mboundView1.setTag(null);
    this.mboundView2 = ((TextView)arrayOfObject[2]);
    this.mboundView2.setTag(null);
    this.mboundView3 = ((TextView)arrayOfObject[3]);
    this.mboundView3.setTag(null);
    this.mboundView4 = ((TextView)arrayOfObject[4]);
    this.mboundView4.setTag(null);
    setRootTag(paramView);
    // Sets bit 2, so the first executeBindings writes all four views.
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
    GoOutdoorsBaseViewModel localGoOutdoorsBaseViewModel = this.viewModel;
    // Bit 1, or bit 2 from a full rebind, triggers a refresh.
    long viewModelDirty = l & 0x3L;
    // Holds the description while it is read, then the title text
    String text = null;
    String headerText;
    String descriptionText;
    String footerText;
    // Both conditions are needed: with a dirty flag but no view model, the else branch leaves all
    // four texts null and the views are cleared.
    if ((viewModelDirty != 0L) && (localGoOutdoorsBaseViewModel != null))
    {
      Config config = localGoOutdoorsBaseViewModel.getConfig();
      ReportViolation reportViolation;
      Information information;
      GuidelineInfo guidelineInfo;
      String footer;
      // Each link of config, report violation, information and guideline info may be null; any
      // null link gives a null footer.
      if ((config != null) && ((reportViolation = config.getReportViolation()) != null)
          && ((information = reportViolation.getInformation()) != null)
          && ((guidelineInfo = information.getGuidelineInfo()) != null)) {
        footer = guidelineInfo.getFooter();
      } else {
        footer = null;
      }
      // The footer is tested here and read again below; an empty or missing footer becomes "".
      // Example: footer "Stay on trails" gives footerText "Stay on trails", and a null footer
      // gives "".
      if ((footer != null) && (footer.length() != 0))
      {
        Config footerConfig = localGoOutdoorsBaseViewModel.getConfig();
        ReportViolation footerViolation;
        Information footerInformation;
        GuidelineInfo footerGuidelineInfo;
        String footerValue;
        if ((footerConfig != null) && ((footerViolation = footerConfig.getReportViolation()) != null)
            && ((footerInformation = footerViolation.getInformation()) != null)
            && ((footerGuidelineInfo = footerInformation.getGuidelineInfo()) != null)) {
          footerValue = footerGuidelineInfo.getFooter();
        } else {
          footerValue = null;
        }
        // String.valueOf of a non-null string returns that same text.
        footerText = String.valueOf(footerValue);
      }
      else
      {
        footerText = "";
      }
      Config titleConfig = localGoOutdoorsBaseViewModel.getConfig();
      ReportViolation titleViolation;
      String title;
      // The title needs only config and report violation, one level shorter than the header and
      // footer chains.
      if ((titleConfig != null) && ((titleViolation = titleConfig.getReportViolation()) != null)) {
        title = titleViolation.getTitle();
      } else {
        title = null;
      }
      String titleText;
      if ((title != null) && (title.length() != 0))
      {
        Config titleValueConfig = localGoOutdoorsBaseViewModel.getConfig();
        ReportViolation titleValueViolation;
        String titleValue;
        if ((titleValueConfig != null) && ((titleValueViolation = titleValueConfig.getReportViolation()) != null)) {
          titleValue = titleValueViolation.getTitle();
        } else {
          titleValue = null;
        }
        titleText = String.valueOf(titleValue);
      }
      else
      {
        titleText = "";
      }
      Config headerConfig = localGoOutdoorsBaseViewModel.getConfig();
      ReportViolation headerViolation;
      Information headerInformation;
      GuidelineInfo headerGuidelineInfo;
      String header;
      // The header follows the same four-link chain as the footer.
      if ((headerConfig != null) && ((headerViolation = headerConfig.getReportViolation()) != null)
          && ((headerInformation = headerViolation.getInformation()) != null)
          && ((headerGuidelineInfo = headerInformation.getGuidelineInfo()) != null)) {
        header = headerGuidelineInfo.getHeader();
      } else {
        header = null;
      }
      if ((header != null) && (header.length() != 0))
      {
        Config headerValueConfig = localGoOutdoorsBaseViewModel.getConfig();
        ReportViolation headerValueViolation;
        Information headerValueInformation;
        GuidelineInfo headerValueGuidelineInfo;
        String headerValue;
        if ((headerValueConfig != null) && ((headerValueViolation = headerValueConfig.getReportViolation()) != null)
            && ((headerValueInformation = headerValueViolation.getInformation()) != null)
            && ((headerValueGuidelineInfo = headerValueInformation.getGuidelineInfo()) != null)) {
          headerValue = headerValueGuidelineInfo.getHeader();
        } else {
          headerValue = null;
        }
        headerText = String.valueOf(headerValue);
      }
      else
      {
        headerText = "";
      }
      // The description, like the title, sits directly on the report violation.
      Config descriptionConfig = localGoOutdoorsBaseViewModel.getConfig();
      ReportViolation descriptionViolation;
      String description;
      if ((descriptionConfig != null) && ((descriptionViolation = descriptionConfig.getReportViolation()) != null)) {
        description = descriptionViolation.getDescription();
      } else {
        description = null;
      }
      if ((description != null) && (description.length() != 0))
      {
        Config descriptionValueConfig = localGoOutdoorsBaseViewModel.getConfig();
        if (descriptionValueConfig != null)
        {
          ReportViolation descriptionValueViolation = descriptionValueConfig.getReportViolation();
          if (descriptionValueViolation != null) {
            text = descriptionValueViolation.getDescription();
          }
        }
        descriptionText = String.valueOf(text);
      }
      else
      {
        descriptionText = "";
      }
      // Moves the title into text only after the description has been read through it, so this
      // order must hold.
      text = titleText;
    }
    else
    {
      descriptionText = null;
      footerText = null;
      headerText = null;
    }
    // Writes happen only on a dirty pass: mboundView1 gets the title, 2 the description, 3 the
    // header and 4 the footer.
    if (viewModelDirty != 0L)
    {
      TextViewBindingAdapter.setText(mboundView1, text);
      TextViewBindingAdapter.setText(mboundView2, descriptionText);
      TextViewBindingAdapter.setText(mboundView3, headerText);
      TextViewBindingAdapter.setText(mboundView4, footerText);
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
      // Bit 2 alone is enough, since the refresh mask covers bits 1 and 2.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // No observable fields are registered, so no change is ever reported.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
