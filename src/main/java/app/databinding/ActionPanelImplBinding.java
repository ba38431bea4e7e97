/*
 * Concrete action-panel binding whose only state is a dirty flag. invalidateAll sets the flag and
 * schedules a rebind, and hasPendingBindings reports it. executeBindings clears the flag without
 * writing to any view. The views arrive ready-made through the constructor, so no id lookup runs
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class ActionPanelImplBinding extends ActionPanelBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131428184, 1);
    sViewsWithIds.put(2131427724, 2);
    sViewsWithIds.put(2131427441, 3);
    sViewsWithIds.put(2131428393, 4);
    sViewsWithIds.put(2131428052, 5);
    sViewsWithIds.put(2131428578, 6);
  }

  /**
   * Starts at 0 because the constructor does not call invalidateAll, so hasPendingBindings returns
   * false until invalidateAll runs.
   */
  public long mDirtyFlags;

  public ActionPanelImplBinding(Object bindingComponent, View root, Button actionButton,
      TextView titleText, TextView subtitleText, TextView detailText, ImageView iconImage,
      TextView footerText) {
    super(bindingComponent, root, actionButton, titleText, subtitleText, detailText, iconImage,
            footerText);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
            mDirtyFlags = 0x1L;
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables to set; false tells the caller the id was not accepted.
    return false;
  }
}
