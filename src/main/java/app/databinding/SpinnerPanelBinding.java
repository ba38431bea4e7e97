/*
 * Holds two buttons, a spinner and a RecyclerView passed in by the caller. dirtyFlags is its only
 * state: invalidateAll() sets it and requests a rebind, hasPendingBindings() tests it and
 * executeBindings() clears it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding with no expressions. Its views come in through the constructor, so onFieldChange() never accepts a
 * change.
 */
public final class SpinnerPanelBinding extends FragmentHunterReportingPageBinding {
   /**
    * Maps five view ids to slots 1 to 5, one more than the four views the constructor takes; no
    * method here reads it.
    */
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEW_ID_MAP.put(2131427688, 1);
      VIEW_ID_MAP.put(2131427475, 2);
      VIEW_ID_MAP.put(2131428410, 3);
      VIEW_ID_MAP.put(2131427950, 4);
      VIEW_ID_MAP.put(2131428442, 5);
   }

   /**
    * Sets no flags and skips invalidateAll(), so dirtyFlags starts at 0 and nothing is pending.
    */
   public SpinnerPanelBinding(Object bindingComponent, View view, Button leftButton, Spinner spinner, Button rightButton, RecyclerView recyclerView) {
      super(bindingComponent, view, leftButton, spinner, rightButton, recyclerView);
   }

   @Override
   public final void executeBindings() {
      // Has no views to update, so a rebind only clears the flags under the same lock
      // invalidateAll() uses to set them.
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

   /**
    * Uses 2 rather than 1. hasPendingBindings() only tests for nonzero, and executeBindings() clears every bit.
    */
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 2L;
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
