/*
 * Concrete table-rows binding that keeps no variables and refuses every variable id. invalidateAll
 * marks it dirty and requests a rebind. executeBindings clears the mark without writing to any
 * view, and hasPendingBindings reports the mark. All reads and writes of mDirtyFlags happen under
 * the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

@SuppressWarnings("unchecked")
public final class TableRowsContentBinding extends TableRowsBinding {

   /**
    * Pairs six keys with slots 1 to 6; the keys are not in slot order.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public long mDirtyFlags;

   static {
       sViewsWithIds.put(2131427371, 1);
       sViewsWithIds.put(2131428618, 2);
       sViewsWithIds.put(2131427349, 3);
       sViewsWithIds.put(2131427350, 4);
       sViewsWithIds.put(2131427346, 5);
       sViewsWithIds.put(2131428616, 6);
   }

   public TableRowsContentBinding(Object bindingComponent, View root, TableRow firstRow, TableRow secondRow, TextView firstText, TableRow thirdRow, TextView secondText, TextView thirdText) {
      // Arguments pass through unchanged, so they must follow the parent's interleaved order.
      super(bindingComponent, root, firstRow, secondRow, firstText, thirdRow, secondText, thirdText);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Any non-zero value counts as pending until executeBindings resets it.
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // Resetting the flag under the lock is the whole rebind.
         mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
