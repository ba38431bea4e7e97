/*
 * Binds one list card from an ImageItemViewModelBase. For the item at the bound position it shows
 * the description in titleView and the label in subtitleView, and hides each view whose text is
 * null or empty. The constructor maps four slots, passes the image and the two text views to the
 * base class, clears the mapping tags and invalidates. executeBindings snapshots and clears the
 * flags under the lock. Whenever any of the low three bits is set, it computes text and visibility
 * for both views in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.list.ImageItemViewModelBase;

import com.talderix.gooutdoors.models.ListItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ListItemCardBinding extends ItemSocialListViewBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the image view is found by id, into slot 3; slots 0–2 come from binding tags.
    sViewsWithIds.put(2131427988, 3);
  }

  public long mDirtyFlags = -1L;

  public ListItemCardBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
  }

  private ListItemCardBinding(View root, Object[] bindings) {
    super(null, root, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
    ((CardView) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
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
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // mPosition and mViewModel come from the base class, and a null position is read as 0.
    java.lang.Integer position = mPosition;
    ImageItemViewModelBase ViewModel = mViewModel;
    long dirtyFlagsAll = dirtyFlags & 0x7L;
    java.lang.String ViewModelGetItemPositionTDescription = null;
    int ViewModelGetItemPositionTDescriptionVisibility = 0;
    int ViewModelGetItemPositionTLabelVisibility;
    java.lang.String ViewModelGetItemPositionTLabel;

    if (dirtyFlagsAll != 0) {
      int positionT = ViewDataBinding.safeUnbox(position);
      boolean ViewModelGetItemPositionTLabelIsEmpty;
      boolean ViewModelGetItemPositionTDescriptionIsEmpty;
      ListItem ViewModelGetItemPositionT;
      // getItem is called three times for the same position. The two emptiness checks and the
      // bound texts agree only if it returns the same item each time.
      if (ViewModel != null) {
        ListItem labelItem = ViewModel.getItem(positionT);
        java.lang.String label = (labelItem != null) ? labelItem.getLabel() : null;
        ViewModelGetItemPositionTLabelIsEmpty = label == null || label.length() == 0;
        ListItem descriptionItem = ViewModel.getItem(positionT);
        java.lang.String description = (descriptionItem != null) ? descriptionItem.getDescription() : null;
        ViewModelGetItemPositionTDescriptionIsEmpty = description == null || description.length() == 0;
        ViewModelGetItemPositionT = ViewModel.getItem(positionT);
      }
      else {
        // With no view model neither text counts as empty, so both views stay VISIBLE with null
        // text.
        ViewModelGetItemPositionT = null;
        ViewModelGetItemPositionTLabelIsEmpty = false;
        ViewModelGetItemPositionTDescriptionIsEmpty = false;
      }
      if (dirtyFlagsAll != 0) {
          if (ViewModelGetItemPositionTLabelIsEmpty) {
              dirtyFlags |= 0x10L;
          }
          else {
              dirtyFlags |= 0x8L;
          }
      }
      if ((dirtyFlags & 0x7L) != 0) {
          if (ViewModelGetItemPositionTDescriptionIsEmpty) {
              dirtyFlags |= 0x40L;
          }
          else {
              dirtyFlags |= 0x20L;
          }
      }

      // Example: label "Deer" with description "" shows "Deer" in subtitleView, and sets "" on
      // titleView but makes it GONE.
      ViewModelGetItemPositionTLabelVisibility = ViewModelGetItemPositionTLabelIsEmpty ? View.GONE : View.VISIBLE;
      // The description visibility starts at 0, which is View.VISIBLE, and changes only when the
      // description is empty.
      if (ViewModelGetItemPositionTDescriptionIsEmpty) {
        ViewModelGetItemPositionTDescriptionVisibility = View.GONE;
      }
      if (ViewModelGetItemPositionT != null) {
        ViewModelGetItemPositionTLabel = ViewModelGetItemPositionT.getLabel();
        ViewModelGetItemPositionTDescription = ViewModelGetItemPositionT.getDescription();
      }
      else {
        ViewModelGetItemPositionTLabel = null;
      }
    }
    else {
      ViewModelGetItemPositionTLabel = null;
      ViewModelGetItemPositionTLabelVisibility = 0;
    }
    // Both texts and both visibilities are written together, so a view hidden on an earlier pass
    // becomes visible again once its text is non-empty.
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, ViewModelGetItemPositionTDescription);
        this.titleView.setVisibility(ViewModelGetItemPositionTDescriptionVisibility);
        TextViewBindingAdapter.setText(this.subtitleView, ViewModelGetItemPositionTLabel);
        this.subtitleView.setVisibility(ViewModelGetItemPositionTLabelVisibility);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // onFieldChange never reports a change, so updates to observed data do not mark this binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
