/*
 * Concrete section binding. The constructor maps four slots, passes the header, list and footer
 * views to the base class, clears the root's tag and invalidates. After that only a dirty flag is
 * kept, and executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerSectionImplBinding extends RecyclerSectionBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps the three view ids to slots 1–3; slot 0, the root ConstraintLayout, is found by its
    // binding tag.
    sViewsWithIds.put(2131427945, 1);
    sViewsWithIds.put(2131427942, 2);
    sViewsWithIds.put(2131427944, 3);
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1.
   */
  public long mDirtyFlags = -1L;

  public RecyclerSectionImplBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
  }

  private RecyclerSectionImplBinding(View root, Object[] bindings) {
    // Slot 2 is headerText, slot 3 is the list and slot 1 is footerText.
    super(null, root, (TextView) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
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
