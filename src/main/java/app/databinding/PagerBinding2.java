package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds one ViewPager2 passed in by the caller. No expressions are bound, so Q() never accepts a
 * change.
 */
public final class PagerBinding2 extends PagerBinding {
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public long dirtyFlags;

   static {
      // The single mapped ID takes slot 1, after slot 0.
      VIEW_ID_MAP.put(2131427970, 1);
   }

   public PagerBinding2(Object bindingComponent, View view, ViewPager2 pager) {
      super(bindingComponent, view, pager);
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
}
