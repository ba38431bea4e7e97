/*
 * Concrete spinner-and-pager binding with no variables. invalidateAll sets a dirty mark and
 * requests a rebind. executeBindings only clears the mark, and hasPendingBindings reports whether
 * it is set. The synchronized blocks keep these accesses to mDirtyFlags consistent across threads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

@SuppressWarnings("unchecked")
public final class SpinnerPagerScreenBinding extends SpinnerPagerBinding {

   /**
    * Pairs four keys with slots 1 to 4.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public long mDirtyFlags;

   static {
       sViewsWithIds.put(2131427946, 1);
       sViewsWithIds.put(2131427906, 2);
       sViewsWithIds.put(2131427907, 3);
       sViewsWithIds.put(2131427915, 4);
   }

   public SpinnerPagerScreenBinding(Object bindingComponent, View root, Spinner spinner, TextView label, ViewPager2 pager, ImageButton button) {
      super(bindingComponent, root, spinner, label, pager, button);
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
         // Uses bit 2 rather than 1; any non-zero value makes hasPendingBindings true.
         mDirtyFlags = 2L;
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
         // Clearing the mark is the whole rebind, since no view takes a bound value.
         mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
