/*
 * Binds a LinearLayout root that holds an ImageView and a TextView. The public constructor has
 * ViewDataBinding.mapBindings collect three views from the root into an array. The private
 * constructor passes slot 1 as the image and slot 2 as the text to ImageLabelBinding. No variables
 * are bound, so a rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public final class ImageTextItemBinding extends ImageLabelBinding {

   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   /**
    * Non-zero from construction; the constructor's invalidateAll then sets it to 1.
    */
   public long mDirtyFlags = -1L;

   static {
       sViewsWithIds.put(2131428038, 1);
       sViewsWithIds.put(2131428553, 2);
   }

   public ImageTextItemBinding(View root) {
      // Three slots: 0 holds the root layout, and 1 and 2 are filled through the two keys in
      // sViewsWithIds.
      this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
   }

   private ImageTextItemBinding(View root, Object[] bindings) {
      super(null, root, (ImageView)bindings[1], (TextView)bindings[2]);
      ((LinearLayout)bindings[0]).setTag(null);
      this.setRootTag(root);
      // Marks the binding dirty and requests a rebind, so executeBindings runs once that rebind is
      // processed.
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
