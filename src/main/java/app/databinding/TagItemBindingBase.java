/*
 * Declares the views of one harvest tag row, plus the row index and the tag page view model that a
 * subclass reads when it binds. The two setters store their value and then invalidate the whole
 * binding, so each change rebinds every view rather than only those that depend on it. setVariable
 * accepts nothing, so the setters are the way to supply both values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.ENotchPageViewModel;

/**
 * The views of one harvest tag row (item_enotch_tag_view), the row's index and the tag page's
 * view model it reads the tag from.
 */
public abstract class TagItemBindingBase extends ViewDataBinding {
  public final TextView outOfSeasonText;

  public final TextView seasonReachedText;

  public final TextView seasonNumbersText;

  public final TextView stackNoAvailableText;

  public final TextView stackLabelText;

  public final TextView suspendedView;

  public final ImageView notchStatusView;

  public final ConstraintLayout notchUnavailableView;

  public final TextView expireDateText;

  public final TextView huntText;

  public final TextView licenseDescriptionText;

  public final TextView seasonStatusText;

  public final TextView startDateText;

  public final TextView tagDisplayNumberText;

  public final TextView tagNumberText;

  public final ImageView imageView10;

  /**
   * Protected, so only subclasses read it. It is null until setIndex is called.
   */
  protected Integer index;

  protected ENotchPageViewModel viewModel;

  public TagItemBindingBase(Object bindingComponent, View root, TextView outOfSeasonText,
      TextView seasonReachedText, TextView seasonNumbersText, TextView stackNoAvailableText,
      TextView stackLabelText, TextView suspendedView, ImageView notchStatusView,
      ConstraintLayout notchUnavailableView, TextView expireDateText, TextView huntText,
      TextView licenseDescriptionText, TextView seasonStatusText, TextView startDateText,
      TextView tagDisplayNumberText, TextView tagNumberText, ImageView imageView10) {
    // Passes 1 as the observed-field count, so one observable slot is reserved for subclasses.
    super(bindingComponent, root, 1);
    this.outOfSeasonText = outOfSeasonText;
    this.seasonReachedText = seasonReachedText;
    this.seasonNumbersText = seasonNumbersText;
    this.stackNoAvailableText = stackNoAvailableText;
    this.stackLabelText = stackLabelText;
    this.suspendedView = suspendedView;
    this.notchStatusView = notchStatusView;
    this.notchUnavailableView = notchUnavailableView;
    this.expireDateText = expireDateText;
    this.huntText = huntText;
    this.licenseDescriptionText = licenseDescriptionText;
    this.seasonStatusText = seasonStatusText;
    this.startDateText = startDateText;
    this.tagDisplayNumberText = tagDisplayNumberText;
    this.tagNumberText = tagNumberText;
    this.imageView10 = imageView10;
  }

  /** Sets the row's index; the row is bound again on the next frame. */
  public void setIndex(Integer index) {
    this.index = index;
    invalidateAll();
  }

  public void setViewModel(ENotchPageViewModel viewModel) {
    // Setting the same view model again still invalidates and schedules a rebind.
    this.viewModel = viewModel;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so generic callers using setVariable cannot set index or
    // viewModel; they must use the setters.
    return false;
  }
}
