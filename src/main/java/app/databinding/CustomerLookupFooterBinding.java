/*
 * Concrete customer-lookup binding with no variables. invalidateAll sets a dirty mark and requests
 * a rebind, and executeBindings just clears that mark. hasPendingBindings reports whether the mark
 * is set. All access to mDirtyFlags happens under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.talderix.gooutdoors.views.CustomerLookupView;

@SuppressWarnings("unchecked")
public final class CustomerLookupFooterBinding extends CustomerLookupBinding {

   /**
    * Pairs three keys with binding slots 1 to 3.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public long mDirtyFlags;

   static {
       sViewsWithIds.put(2131428355, 1);
       sViewsWithIds.put(2131428334, 2);
       sViewsWithIds.put(2131427549, 3);
   }

   /**
    * Arguments pass straight through in the parent's order: button becomes primaryButton, button2
    * secondaryButton and componentSelector customerLookup.
    */
   public CustomerLookupFooterBinding(Object bindingComponent, View root, Button button, Button button2, CustomerLookupView componentSelector) {
      super(bindingComponent, root, button, button2, componentSelector);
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

   /**
    * With no observed field, any change notification is reported as not handled.
    */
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
