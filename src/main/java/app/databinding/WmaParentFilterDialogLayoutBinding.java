package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding whose views arrive already resolved through the constructor. It binds no expressions, so
 * dirtyFlags only records whether a rebind is pending.
 */
public final class WmaParentFilterDialogLayoutBinding extends SearchFormBinding {
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public long dirtyFlags;

   static {
      // Values 1–7 are the slot numbers for these IDs, and each must stay distinct.
      VIEW_ID_MAP.put(2131428227, 1);
      VIEW_ID_MAP.put(2131428230, 2);
      VIEW_ID_MAP.put(2131428226, 3);
      VIEW_ID_MAP.put(2131427799, 4);
      VIEW_ID_MAP.put(2131428225, 5);
      VIEW_ID_MAP.put(2131428224, 6);
      VIEW_ID_MAP.put(2131428223, 7);
   }

   public WmaParentFilterDialogLayoutBinding(Object bindingComponent, View view, ImageView imageView, Button button, Button secondButton, RecyclerView recyclerView, AutoCompleteTextView searchView) {
      super(bindingComponent, view, imageView, button, secondButton, recyclerView, searchView);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   /**
    * Reads the flag under the same lock that executeBindings() and invalidateAll() take. A 64-bit write is not atomic
    * without it.
    */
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
    * Any nonzero value marks the binding dirty. It is set before requestRebind() so hasPendingBindings() already reports
    * pending work.
    */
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
