/*
 * Binds a harvest form screen to the HarvestFormViewModel held in mViewModel by the base class.
 * Two text views show the form type's name and description from the view model's
 * form-configuration LiveData, and a third shows the harvest tag's species. The footer and the
 * first button switch visibility from view-model state. The constructor maps the layout into
 * twelve slots, hands the kept views to the base class and invalidates. A LiveData change reaches
 * onFieldChange, which sets bit 0x1; executeBindings then snapshots the flags and writes only the
 * views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.forms.HarvestFormViewModel;

import com.talderix.gooutdoors.models.FormInformation;
import com.talderix.gooutdoors.models.FormType;
import com.talderix.gooutdoors.models.GetFormConfigurationResponse;
import com.talderix.gooutdoors.models.HarvestTag;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HarvestDetailBinding extends HarvestDetailBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to array slots 6–11; slots 0–5 are filled from the views' binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131427351, 6);
    sViewsWithIds.put(2131427923, 7);
    sViewsWithIds.put(2131427768, 8);
    sViewsWithIds.put(2131427925, 9);
    sViewsWithIds.put(2131427926, 10);
    sViewsWithIds.put(2131427927, 11);
  }

  public final TextView mboundView1;

  public final TextView mboundView2;

  public final TextView mboundView4;

  /**
   * Bit 0x1 is set by onFieldChange when the form configuration changes, and 0x4 marks a full invalidation.
   * executeBindings treats 0x6 as view-model state and 0x7 as any change. The value starts at -1,
   * with every bit set, until invalidateAll replaces it with 0x4.
   */
  public long mDirtyFlags = -1L;

  public HarvestDetailBinding(View root) {
    // 12 is the size of the bindings array, one slot for each mapped view from 0 to 11.
    this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
  }

  private HarvestDetailBinding(View root, Object[] bindings) {
    super(null, root, (ImageView) bindings[8], (ConstraintLayout) bindings[0], (Spinner) bindings[7],
        (Button) bindings[5], (FrameLayout) bindings[9], (Button) bindings[11], (LinearLayout) bindings[3]);
    // mapped by id but not kept by this binding
    LinearLayout headerLayout = (LinearLayout) bindings[6];
    LinearLayout optionsLayout = (LinearLayout) bindings[10];
    // Clearing the tags removes the binding markers that mapBindings used to find these views.
    this.rootLayout.setTag(null);
    this.firstButton.setTag(null);
    this.footerLayout.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    // Stores this binding on the root view so the binding can be looked up from the view later.
    setRootTag(root);
    // Sets 0x4, which falls in both the 0x6 and 0x7 masks, so the first executeBindings writes
    // every bound view.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
            mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // only local field 0, the form configuration, is observed
    if (localFieldId != 0) {
      return false;
    }
    androidx.lifecycle.MutableLiveData formConfig = (androidx.lifecycle.MutableLiveData) object;
    // Returning true only after setting 0x1 lets the next executeBindings refresh the two
    // form-type texts without touching the visibilities or the species text.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Taking the snapshot and clearing the flags under the lock means a change flagged after this
    // point stays in mDirtyFlags for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HarvestFormViewModel ViewModel = mViewModel;
    // Example: after onFieldChange alone the flags are 0x1, so dirtyFlagsAll is nonzero but the
    // 0x6 bits are clear. Only mboundView1 and mboundView2 are rewritten.
    long dirtyFlagsAll = dirtyFlags & 0x7L;
    int ViewModelFlagVisibility = 0;
    java.lang.String ViewModelHarvestTagSpeciesDescription = null;
    int ViewModelHarvestTagVisibility;
    java.lang.String ViewModelFormConfigFormTypeDescription;
    java.lang.String ViewModelFormConfigFormTypeName;

    if (dirtyFlagsAll != 0) {
        if ((dirtyFlags & 0x6L) != 0 && ViewModel != null) {
            HarvestTag ViewModelHarvestTag = ViewModel.getHarvestTag();
            // A missing tag and a tag with a null species description both yield an empty string
            // for mboundView4.
            if (ViewModelHarvestTag == null
                    || (ViewModelHarvestTagSpeciesDescription = ViewModelHarvestTag.getSpeciesDescription()) == null) {
                ViewModelHarvestTagSpeciesDescription = "";
            }
            HarvestTag ViewModelHarvestTagCurrent = ViewModel.getHarvestTag();
            ViewModelFlagVisibility = View.GONE;
            // The footer shows only while a harvest tag is present, and the first button only
            // while includeAppendixQuestions is true.
            ViewModelHarvestTagVisibility = (ViewModelHarvestTagCurrent != null) ? View.VISIBLE : View.GONE;
            if (ViewModel.getIncludeAppendixQuestions()) {
                ViewModelFlagVisibility = View.VISIBLE;
            }
        }
        else {
            // With no view model, both visibilities stay 0, which is View.VISIBLE, and the species
            // text stays null.
            ViewModelHarvestTagVisibility = 0;
            ViewModelFlagVisibility = 0;
            ViewModelHarvestTagSpeciesDescription = null;
        }

        // This runs on any dirty pass, not only on 0x1, so a LiveData instance replaced on the
        // view model is registered on the next pass.
        androidx.lifecycle.MutableLiveData ViewModelFormConfig = (ViewModel != null) ? ViewModel.getFormConfigLive() : null;
        // Registers whatever formConfig is now, including null, as local field 0, the one onFieldChange reacts
        // to.
        updateLiveDataRegistration(0, ViewModelFormConfig);

        // Each step from the LiveData value to its form information and then to its form type
        // tolerates null. A null at any step leaves both form-type texts null.
        GetFormConfigurationResponse ViewModelFormConfigD =
                (ViewModelFormConfig != null) ? (GetFormConfigurationResponse) ViewModelFormConfig.getValue() : null;
        FormInformation ViewModelFormConfigFormInformation =
                (ViewModelFormConfigD != null) ? ViewModelFormConfigD.getFormInformation() : null;
        FormType ViewModelFormConfigFormType =
                (ViewModelFormConfigFormInformation != null) ? ViewModelFormConfigFormInformation.getFormType() : null;
        if (ViewModelFormConfigFormType != null) {
            ViewModelFormConfigFormTypeName = ViewModelFormConfigFormType.getName();
            ViewModelFormConfigFormTypeDescription = ViewModelFormConfigFormType.getDescription();
        }
        else {
            ViewModelFormConfigFormTypeName = null;
            ViewModelFormConfigFormTypeDescription = null;
        }
    }
    else {
        ViewModelHarvestTagVisibility = 0;
        ViewModelFormConfigFormTypeName = null;
        ViewModelFormConfigFormTypeDescription = null;
    }
    // Writes are split by mask: 0x6 covers the button, the footer and the species text, and 0x7
    // covers the two form-type texts.
    if ((dirtyFlags & 0x6L) != 0) {
        this.firstButton.setVisibility(ViewModelFlagVisibility);
        this.footerLayout.setVisibility(ViewModelHarvestTagVisibility);
        TextViewBindingAdapter.setText(this.mboundView4, ViewModelHarvestTagSpeciesDescription);
    }
    if (dirtyFlagsAll != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, ViewModelFormConfigFormTypeName);
        TextViewBindingAdapter.setText(this.mboundView2, ViewModelFormConfigFormTypeDescription);
    }
  }
}
