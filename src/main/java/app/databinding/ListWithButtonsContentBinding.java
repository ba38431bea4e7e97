/*
 * Concrete list-with-buttons binding that holds no variables and refuses every variable id.
 * invalidateAll sets a dirty mark and requests a rebind. executeBindings only clears that mark,
 * and hasPendingBindings reports it. All reads and writes of mDirtyFlags happen under the object's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public final class ListWithButtonsContentBinding extends ListWithButtonsBinding {

   /**
    * Pairs five keys with slots 1 to 5.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public long mDirtyFlags;

   static {
       sViewsWithIds.put(2131427337, 1);
       sViewsWithIds.put(2131427919, 2);
       sViewsWithIds.put(2131427917, 3);
       sViewsWithIds.put(2131427918, 4);
       sViewsWithIds.put(2131427916, 5);
   }

   /**
    * The names differ from the parent's: button becomes addButton, button2 cancelButton and
    * background imageView.
    */
   public ListWithButtonsContentBinding(Object bindingComponent, View root, Button button, RecyclerView itemList, Button button2, ImageView background) {
      super(bindingComponent, root, button, itemList, button2, background);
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
         mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
