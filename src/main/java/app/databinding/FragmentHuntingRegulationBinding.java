/*
 * Data binding for the hunting regulation page with no expressions. The root layout and list go
 * straight to RecyclerPanelBinding, and VIEW_ID_MAP gives one view id slot 1. Its only state is
 * dirtyFlags, guarded by the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding with no expressions. The layout and list are passed in already resolved.
 */
public final class FragmentHuntingRegulationBinding extends RecyclerPanelBinding {
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   /**
    * Zero until invalidateAll runs, so a freshly built binding reports nothing pending.
    */
   public long dirtyFlags;

   static {
      VIEW_ID_MAP.put(2131428501, 1);
   }

   public FragmentHuntingRegulationBinding(Object bindingComponent, View view, RelativeLayout rootLayout, RecyclerView recyclerView) {
      super(bindingComponent, view, rootLayout, recyclerView);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // Clearing the flag is the whole bind; no view is changed.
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
    * 2 marks pending work. hasPendingBindings() only tests for nonzero, and executeBindings() clears all bits.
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
      // Nothing is observed, so no field change ever asks for a rebind.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
