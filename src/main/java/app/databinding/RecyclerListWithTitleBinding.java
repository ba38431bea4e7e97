/*
 * Binds a LinearLayout root that holds a title TextView and a RecyclerView. The public constructor
 * collects three views with mapBindings, and the private one passes slot 2 as the list and slot 1
 * as the title to RecyclerListBinding. It then clears the root's tag, sets the root tag and calls
 * invalidateAll. No variables exist, so a rebind only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public final class RecyclerListWithTitleBinding extends RecyclerListBinding {

   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   /**
    * Non-zero from construction; the constructor's invalidateAll then sets it to 1.
    */
   public long mDirtyFlags = -1L;

   static {
       sViewsWithIds.put(2131428554, 1);
       sViewsWithIds.put(2131428065, 2);
   }

   public RecyclerListWithTitleBinding(View root) {
      // Three slots: 0 for the root layout, 1 and 2 filled through the two keys in sViewsWithIds.
      this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
   }

   private RecyclerListWithTitleBinding(View root, Object[] bindings) {
      // The slot order is the reverse of the parameter order: slot 2 is the RecyclerView and slot
      // 1 the title.
      super(null, root, (RecyclerView)bindings[2], (TextView)bindings[1]);
      ((LinearLayout)bindings[0]).setTag(null);
      this.setRootTag(root);
      // Leaves a rebind pending, so the first executeBindings clears the flags.
      invalidateAll();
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
      return false;
   }
}
