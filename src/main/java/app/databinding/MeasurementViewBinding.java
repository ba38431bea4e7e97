/*
 * Looks up the measurement panel's six child views by id and wraps them with the root in one
 * object, so callers use typed fields instead of repeated lookups. The constructor is private, so
 * bind is the only way to build it. bind either returns a complete binding or throws, so no field
 * of a built instance is null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talderix.gooutdoors.R;

/** Views of R.layout.measurement_view: the three tool icons, the unit spinner, the result and the reset button. */
public final class MeasurementViewBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final ImageView areaIcon;
   public final ImageView distanceIcon;
   public final ImageView pointIcon;
   public final ImageView deleteButton;
   public final Spinner spinner;
   public final TextView resultText;

   private MeasurementViewBinding(LinearLayout rootView, ImageView areaIcon, ImageView distanceIcon, ImageView pointIcon, ImageView deleteButton, Spinner spinner, TextView resultText) {
      this.rootView = rootView;
      this.areaIcon = areaIcon;
      this.distanceIcon = distanceIcon;
      this.pointIcon = pointIcon;
      this.deleteButton = deleteButton;
      this.spinner = spinner;
      this.resultText = resultText;
   }

   public static MeasurementViewBinding bind(View view) {
      // id always holds the id just looked up, so a failed lookup names that view in the message.
      // For example, with the spinner missing, id is R.id.spinner when the throw is reached.
      int id = R.id.areaIcon;
      // findChildViewById searches the root's descendants, not the root itself.
      ImageView areaIcon = ViewBindings.findChildViewById(view, id);
      if (areaIcon != null) {
         id = R.id.distanceIcon;
         ImageView distanceIcon = ViewBindings.findChildViewById(view, id);
         if (distanceIcon != null) {
            id = R.id.pointIcon;
            ImageView pointIcon = ViewBindings.findChildViewById(view, id);
            if (pointIcon != null) {
               id = R.id.deleteButton;
               ImageView deleteButton = ViewBindings.findChildViewById(view, id);
               if (deleteButton != null) {
                  id = R.id.spinner;
                  Spinner spinner = ViewBindings.findChildViewById(view, id);
                  if (spinner != null) {
                     id = R.id.resultText;
                     TextView resultText = ViewBindings.findChildViewById(view, id);
                     if (resultText != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        return new MeasurementViewBinding((LinearLayout) view, areaIcon, distanceIcon, pointIcon, deleteButton, spinner, resultText);
                     }
                  }
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(id);
      // This is an unchecked NullPointerException, so callers get no compile-time reminder to
      // handle it.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }
}
