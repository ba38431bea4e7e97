package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearRowBinding implements N0.a_2 {
   public final int viewType;
   public final LinearLayout rootView;

   public LinearRowBinding(LinearLayout layout, int viewType) {
      this.viewType = viewType;
      this.rootView = layout;
   }

   /**
    * Checks the three children in order, and id tracks the first one missing so the error names
    * it. The root must be a LinearLayout or the cast throws.
    */
   public static LinearRowBinding bind(View view) {
      int id = 2131427957;
      if ((TextView) s4.a_2.n(view, 2131427957) != null) {
         id = 2131427958;
         if ((ImageView) s4.a_2.n(view, 2131427958) != null) {
            id = 2131427959;
            if ((TextView) s4.a_2.n(view, 2131427959) != null) {
               return new LinearRowBinding((LinearLayout) view, 1);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final View b() {
      // Every viewType, including the 1 set by bind(), returns the root layout.
      switch (this.viewType) {
      case 0:
      default:
         return this.rootView;
      }
   }
}
