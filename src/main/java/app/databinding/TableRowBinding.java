/*
 * Binds a TableRow holding two texts, locating them once from the inflated view. dirtyFlags is its
 * only state: invalidateAll() sets it and requests a rebind, hasPendingBindings() tests it and
 * executeBindings() clears it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

public final class TableRowBinding extends TextPairBinding {
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEW_ID_MAP.put(2131428278, 1);
      VIEW_ID_MAP.put(2131427456, 2);
   }

   public TableRowBinding(View view) {
      // Three slots: slot 0 is the TableRow root, and slots 1 and 2 follow VIEW_ID_MAP.
      this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, VIEW_ID_MAP));
   }

   private TableRowBinding(View view, Object[] bindings) {
      // Slot 2 becomes the title and slot 1 the subtitle, the reverse of their order in
      // VIEW_ID_MAP.
      super(null, view, (TextView) bindings[2], (TextView) bindings[1]);
      // -1 is replaced by 1 in invalidateAll() before requestRebind() runs.
      this.dirtyFlags = -1L;
      ((TableRow) bindings[0]).setTag(null);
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
