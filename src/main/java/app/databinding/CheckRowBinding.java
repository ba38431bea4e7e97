/*
 * Binds a checkable row under a RelativeLayout root, finding its four child views once from the
 * inflated view. No expressions are bound: the only state is dirtyFlags, which invalidateAll()
 * sets before requesting a rebind, hasPendingBindings() tests and executeBindings() clears, each
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CheckRowBinding extends CheckItemBinding {
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEW_ID_MAP.put(2131427539, 1);
      VIEW_ID_MAP.put(2131427540, 2);
      VIEW_ID_MAP.put(2131428184, 3);
      VIEW_ID_MAP.put(2131427998, 4);
   }

   public CheckRowBinding(View view) {
      // Five slots: slot 0 is the root and slots 1 to 4 take the views whose ids VIEW_ID_MAP maps
      // to those numbers.
      this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 5, null, VIEW_ID_MAP));
   }

   private CheckRowBinding(View view, Object[] bindings) {
      // Slot order is not parameter order: slot 4 becomes the icon and slot 3 the label, so
      // changing the numbers in VIEW_ID_MAP changes which view lands in which field.
      super(null, view, (CheckBox) bindings[1], (View) bindings[2], (ImageView) bindings[4], (TextView) bindings[3]);
      // -1 marks everything dirty until invalidateAll() sets it to 1.
      this.dirtyFlags = -1L;
      ((RelativeLayout) bindings[0]).setTag(null);
      // Registers this binding on the root so it can be retrieved from the view later.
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
