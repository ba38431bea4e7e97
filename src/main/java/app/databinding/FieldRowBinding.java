/*
 * Binds the two children of a field_row layout. If either is absent, it fails at bind time rather
 * than leaving a null field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talderix.gooutdoors.R;

/** Views of R.layout.field_row: a popup field's label and its editable value. */
public final class FieldRowBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final TextView fieldLabel;
   public final EditText fieldValue;

   private FieldRowBinding(LinearLayout rootView, TextView fieldLabel, EditText fieldValue) {
      this.rootView = rootView;
      this.fieldLabel = fieldLabel;
      this.fieldValue = fieldValue;
   }

   /**
    * id holds the last id looked up, so the exception names the view that was missing: with the
    * label found but the value absent, it is R.id.fieldValue.
    */
   public static FieldRowBinding bind(View view) {
      int id = R.id.fieldLabel;
      TextView fieldLabel = ViewBindings.findChildViewById(view, id);
      if (fieldLabel != null) {
         id = R.id.fieldValue;
         EditText fieldValue = ViewBindings.findChildViewById(view, id);
         if (fieldValue != null) {
            // The view passed in is taken as the layout's LinearLayout root.
            return new FieldRowBinding((LinearLayout) view, fieldLabel, fieldValue);
         }
      }
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }
}
