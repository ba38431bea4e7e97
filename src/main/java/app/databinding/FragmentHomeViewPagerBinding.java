/*
 * Wraps a single pager view with no bound expressions. dirtyFlags is set by invalidateAll(), read
 * by hasPendingBindings() and cleared by executeBindings(), each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds one ViewPager2 passed in by the caller. No expressions are bound, so onFieldChange() never accepts a
 * change.
 */
public final class FragmentHomeViewPagerBinding extends PagerBinding {
   /**
    * Maps one view id to slot 1; no method of this class reads it.
    */
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEW_ID_MAP.put(2131427970, 1);
   }

   /**
    * Neither sets dirtyFlags nor calls invalidateAll(), so the binding starts with nothing
    * pending.
    */
   public FragmentHomeViewPagerBinding(Object bindingComponent, View view, ViewPager2 pager) {
      super(bindingComponent, view, pager);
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
         // Any nonzero value counts as pending, since hasPendingBindings() only compares against
         // 0.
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
