/*
 * Wraps a LinearLayout row through view binding rather than data binding: bind() checks that three
 * child views exist and throws if any is missing.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearRowBinding implements ViewBinding {
   public final int viewType;
   public final LinearLayout rootView;

   public LinearRowBinding(LinearLayout layout, int viewType) {
      this.viewType = viewType;
      this.rootView = layout;
   }

   public static LinearRowBinding bind(View view) {
      // id always names the next view to check, so when a lookup fails it holds the missing one;
      // if the first two are found but not the third, id is 2131427959.
      int id = 2131427957;
      if ((TextView) ViewBindings.findChildViewById(view, 2131427957) != null) {
         id = 2131427958;
         if ((ImageView) ViewBindings.findChildViewById(view, 2131427958) != null) {
            id = 2131427959;
            if ((TextView) ViewBindings.findChildViewById(view, 2131427959) != null) {
               // The row is kept with viewType 1; getRoot() returns rootView whatever the type.
               return new LinearRowBinding((LinearLayout) view, 1);
            }
         }
      }

      // getResourceName throws Resources.NotFoundException if the id is unknown to these
      // resources.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final View getRoot() {
      switch (this.viewType) {
      case 0:
      default:
         return this.rootView;
      }
   }
}
