package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.forms.HarvestFormViewModel;

/**
 * The views of the harvest report page (harvest_detail) that the report screen reaches, and its
 * view model. firstButton resets the form, secondButton submits it; harvestFormProgress covers
 * the form while it is sent.
 */
public abstract class HarvestDetailBaseBinding extends ViewDataBinding {
  public final ImageView enotchMelbeNoPageImage;

  public final ConstraintLayout rootLayout;

  public final Spinner harvestFormCidSpinner;

  public final Button firstButton;

  public final FrameLayout harvestFormProgress;

  public final Button secondButton;

  public final LinearLayout footerLayout;

  protected HarvestFormViewModel mViewModel;

  public HarvestDetailBaseBinding(Object bindingComponent, View root, ImageView enotchMelbeNoPageImage,
      ConstraintLayout rootLayout, Spinner harvestFormCidSpinner, Button firstButton,
      FrameLayout harvestFormProgress, Button secondButton, LinearLayout footerLayout) {
    super(bindingComponent, root, 1);
    this.enotchMelbeNoPageImage = enotchMelbeNoPageImage;
    this.rootLayout = rootLayout;
    this.harvestFormCidSpinner = harvestFormCidSpinner;
    this.firstButton = firstButton;
    this.harvestFormProgress = harvestFormProgress;
    this.secondButton = secondButton;
    this.footerLayout = footerLayout;
  }

  public HarvestFormViewModel getViewModel() {
    return mViewModel;
  }

  /** Binds the page to the view model; every bound view is filled again. */
  public void setViewModel(HarvestFormViewModel viewModel) {
    mViewModel = viewModel;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
