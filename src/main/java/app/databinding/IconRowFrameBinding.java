/*
 * Binds the home-page row layout. The constructor maps thirteen slots, gives the logo and the
 * three columns to the base class, passes slots 4–10 to IconCellBinding.bind, clears the mapping
 * tags and invalidates. After that only a dirty flag is tracked: executeBindings clears it without
 * writing any view, and onFieldChange and setVariable always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class IconRowFrameBinding extends IconRowBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to slots 4–12; slots 0–3 come from the views' binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131427963, 4);
    sViewsWithIds.put(2131427964, 5);
    sViewsWithIds.put(2131427965, 6);
    sViewsWithIds.put(2131427966, 7);
    sViewsWithIds.put(2131427967, 8);
    sViewsWithIds.put(2131427968, 9);
    sViewsWithIds.put(2131427969, 10);
    sViewsWithIds.put(2131427956, 11);
    sViewsWithIds.put(2131427986, 12);
  }

  public final FrameLayout mboundView0;

  public long mDirtyFlags = -1L;

  public IconRowFrameBinding(View root) {
    // 13 is the bindings array size, covering slots 0 through 12.
    this(root, ViewDataBinding.mapBindings(null, root, 13, null, sViewsWithIds));
  }

  private IconRowFrameBinding(View root, Object[] bindings) {
    // Slot 11 is the logo, and slots 1–3 are the columns in left, center and right order.
    super(null, root, (ImageView) bindings[11], (LinearLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3]);
    // included cell layouts are bound only when present
    if (bindings[4] != null) {
      IconCellBinding.bind((View) bindings[4]);
    }
    if (bindings[5] != null) {
      IconCellBinding.bind((View) bindings[5]);
    }
    if (bindings[6] != null) {
      IconCellBinding.bind((View) bindings[6]);
    }
    if (bindings[7] != null) {
      IconCellBinding.bind((View) bindings[7]);
    }
    if (bindings[8] != null) {
      IconCellBinding.bind((View) bindings[8]);
    }
    if (bindings[9] != null) {
      IconCellBinding.bind((View) bindings[9]);
    }
    if (bindings[10] != null) {
      IconCellBinding.bind((View) bindings[10]);
    }
    ImageView horizontalLine = (ImageView) bindings[12];
    this.leftColumn.setTag(null);
    this.centerColumn.setTag(null);
    this.rightColumn.setTag(null);
    // The root FrameLayout sits in slot 0 and is kept only in this subclass, not in the base
    // class.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 0x1 and schedules a rebind, and that rebind only clears the
    // flag.
    invalidateAll();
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
    return false;
  }
}
