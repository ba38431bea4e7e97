/*
 * Plain view binding that only holds the root LinearLayout and four child views passed to its
 * public constructor; getRoot returns that root. It does no view lookup, data binding or null
 * checks of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of item_license_application: one hunt application row of LicenseListAdapter. */
public final class ItemLicenseApplicationBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final TextView categoryText;
   public final TextView nameText;
   public final TextView seasonText;
   public final Button button;

   public ItemLicenseApplicationBinding(LinearLayout rootView, TextView categoryText, TextView nameText, TextView seasonText, Button button) {
      this.rootView = rootView;
      this.categoryText = categoryText;
      this.nameText = nameText;
      this.seasonText = seasonText;
      this.button = button;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
