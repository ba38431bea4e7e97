/*
 * Abstract base holding a list, a text view and a submit button, plus a view model field that
 * nothing here sets.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talderix.gooutdoors.modules.forms.viewmodels.GalteZoBottomSheetDialogViewModel;

public abstract class GalteZoBinding extends androidx.databinding.ViewDataBinding {
   public static final int NO_FLAGS = 0;
   /**
    * Public and not final, unlike the view fields, and left null by the constructor.
    */
   public GalteZoBottomSheetDialogViewModel viewModel;
   public final RecyclerView recyclerView;
   public final TextView emptyText;
   public final Button submitButton;

   /**
    * Takes the view first and the binding component last, the reverse of the other bases, but
    * passes them to super in the usual order.
    */
   public GalteZoBinding(View view, Button submitButton, TextView emptyText, RecyclerView recyclerView, Object bindingComponent) {
      super(bindingComponent, view, 0);
      this.recyclerView = recyclerView;
      this.emptyText = emptyText;
      this.submitButton = submitButton;
   }
}
