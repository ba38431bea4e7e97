package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row binding with no bound expressions. Its views arrive already resolved through the
 * constructor.
 */
public final class AvatarRowBinding extends InfoRowBinding {
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public long dirtyFlags;

   static {
      // Values 1–3 are slot numbers for these IDs and must stay distinct.
      VIEW_ID_MAP.put(2131427330, 1);
      VIEW_ID_MAP.put(2131427466, 2);
      VIEW_ID_MAP.put(2131427705, 3);
   }

   @Override
   public final void H() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean L() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   /**
    * Sets 1 so that L() reports pending work before S() is called.
    */
   @Override
   public final void N() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      this.S();
   }

   @Override
   public final boolean Q(int localFieldId, int fieldId, Object object) {
      return false;
   }

   public AvatarRowBinding(Object bindingComponent, View view, TextView titleView, ImageView leftIcon, ImageView rightIcon, LinearLayout container) {
      super(bindingComponent, view, titleView, leftIcon, rightIcon, container);
   }
}
