package app.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/** Views of one included icon cell of IconRowFrameBinding: only the cell's root view. */
public final class IconCellBinding implements ViewBinding {
   public final View rootView;

   private IconCellBinding(View rootView) {
      this.rootView = rootView;
   }

   public static IconCellBinding bind(View view) {
      return new IconCellBinding(view);
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
