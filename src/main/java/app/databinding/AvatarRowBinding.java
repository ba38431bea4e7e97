/*
 * Holds a row with a title, two icons and a container, all handed in by the caller, and binds no
 * expressions. Its only state is dirtyFlags: invalidateAll() sets it and requests a rebind,
 * hasPendingBindings() reports whether it is nonzero, and executeBindings() clears it, each under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AvatarRowBinding extends InfoRowBinding {
   /**
    * Maps three view ids to binding slots 1 to 3; no method of this class reads it.
    */
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEW_ID_MAP.put(2131427330, 1);
      VIEW_ID_MAP.put(2131427466, 2);
      VIEW_ID_MAP.put(2131427705, 3);
   }

   @Override
   public final void executeBindings() {
      // Clearing under the lock pairs with the locked write in invalidateAll(), so a flag set
      // concurrently is either seen before the clear or survives it.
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
    * Sets 1 so that hasPendingBindings() reports pending work before requestRebind() is called.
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

   /**
    * Sets no flags and does not call invalidateAll(), so dirtyFlags starts at 0 and no rebind is
    * pending until someone invalidates.
    */
   public AvatarRowBinding(Object bindingComponent, View view, TextView titleView, ImageView leftIcon, ImageView rightIcon, LinearLayout container) {
      super(bindingComponent, view, titleView, leftIcon, rightIcon, container);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
