/*
 * Binds a map layout under a ConstraintLayout root, finding its child views once when built from
 * an inflated view. It binds no expressions, so dirtyFlags is the only state: invalidateAll() sets
 * it and requests a rebind, hasPendingBindings() tests it and executeBindings() clears it, all
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;

public final class MapLayoutBinding extends MapPanelBinding {
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEW_ID_MAP.put(2131428301, 1);
      VIEW_ID_MAP.put(2131427334, 2);
      VIEW_ID_MAP.put(2131427877, 3);
      VIEW_ID_MAP.put(2131428110, 4);
      VIEW_ID_MAP.put(2131427507, 5);
   }

   public MapLayoutBinding(View view) {
      // Six slots: slot 0 is the root and slots 1 to 5 follow the numbers in VIEW_ID_MAP.
      this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, null, VIEW_ID_MAP));
   }

   private MapLayoutBinding(View view, Object[] bindings) {
      // Only three slots reach the base class: slot 2 as an ImageView, slot 5 as a Button and slot
      // 3 as the MapView; a view of another type makes its cast throw.
      super(null, view, (ImageView) bindings[2], (Button) bindings[5], (MapView) bindings[3]);
      // -1 sets every bit, and invalidateAll() below then replaces it with 1.
      this.dirtyFlags = -1L;
      ImageView userImage = (ImageView) bindings[4];
      ConstraintLayout toolbarLayout = (ConstraintLayout) bindings[1];
      ((ConstraintLayout) bindings[0]).setTag(null);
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
