/*
 * Concrete button-list binding that holds no variables. It refuses every variable id, and
 * executeBindings only clears the dirty state without touching the views. invalidateAll marks the
 * binding dirty and asks for a rebind, and hasPendingBindings reports that mark. The synchronized
 * blocks keep the reads and writes of mDirtyFlags consistent across threads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public final class ButtonListContentBinding extends ButtonListBinding {

   /**
    * Pairs three keys with binding slots 1 to 3.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   /**
    * Non-zero while a rebind is pending; read and written only under this object's lock.
    */
   public long mDirtyFlags;

   static {
       sViewsWithIds.put(2131427889, 1);
       sViewsWithIds.put(2131427888, 2);
       sViewsWithIds.put(2131427887, 3);
   }

   public ButtonListContentBinding(View root, Button actionButton, TextView messageView, RecyclerView listView, Object bindingComponent) {
      super(root, actionButton, messageView, listView, bindingComponent);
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
      // No variable id is accepted, so the result is false for any id.
      return false;
   }
}
