/*
 * Binds a layout that holds one button under a ConstraintLayout root, locating the button once
 * when built from a view. No expressions are bound, so dirtyFlags is the only state:
 * invalidateAll() sets it and requests a rebind, hasPendingBindings() tests it and
 * executeBindings() clears it, all under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonRowBinding extends SingleButtonBinding {
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEW_ID_MAP.put(2131427943, 1);
   }

   public ButtonRowBinding(View view) {
      // mapBindings walks the view tree into a 2-slot array: slot 0 holds the root and slot 1 the
      // view whose id VIEW_ID_MAP maps to 1.
      this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 2, null, VIEW_ID_MAP));
   }

   private ButtonRowBinding(View view, Object[] bindings) {
      // A missing view arrives as null; a view of another type makes the cast throw
      // ClassCastException.
      super(null, view, (Button) bindings[1]);
      // -1 marks everything dirty until invalidateAll() resets it to 1 and calls requestRebind().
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
