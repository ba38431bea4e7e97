/*
 * Concrete map-card binding. The constructor maps five slots, passes two text views, an image and
 * a MapView to MapCardBinding, clears the root's tag and invalidates. After that only a dirty flag
 * is tracked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

/**
 * This binding writes no view: executeBindings only clears the dirty bits and onFieldChange never reports a
 * change.
 */
public final class LocationMapBinding extends MapCardBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps view ids to slots 1–4; slot 0, the root LinearLayout, comes from its binding tag.
    sViewsWithIds.put(2131427922, 1);
    sViewsWithIds.put(2131427920, 2);
    sViewsWithIds.put(2131428102, 3);
    sViewsWithIds.put(2131427921, 4);
  }

  public long mDirtyFlags = -1L;

  public LocationMapBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
  }

  private LocationMapBinding(View root, Object[] bindings) {
    // The base class receives slots 2, 4, 1 and 3 in that order: text, image, text, map.
    super(null, root, (TextView) bindings[2], (ImageView) bindings[4], (TextView) bindings[1], (MapView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets 0x1 and schedules a rebind; the first executeBindings only clears that flag.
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
      mDirtyFlags = 0L;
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
