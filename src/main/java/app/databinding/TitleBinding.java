/*
 * Binds a layout with one title text under a ConstraintLayout root, locating it once from the
 * inflated view. No expressions are bound: invalidateAll() sets dirtyFlags and requests a rebind,
 * hasPendingBindings() tests it and executeBindings() clears it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleBinding extends SingleTextBinding {
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEW_ID_MAP.put(2131428379, 1);
   }

   public TitleBinding(View view) {
      // Two slots: slot 0 is the root and slot 1 the view that VIEW_ID_MAP maps to 1.
      this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 2, null, VIEW_ID_MAP));
   }

   private TitleBinding(View view, Object[] bindings) {
      // The title view reaches the base class from slot 1, and is null if no view carries that id.
      super(null, view, (TextView) bindings[1]);
      // -1 is replaced by 1 in invalidateAll() before requestRebind() runs.
      this.dirtyFlags = -1L;
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Tags the root with this binding so it can be found again from the view.
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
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
