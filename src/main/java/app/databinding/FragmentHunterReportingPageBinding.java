/*
 * Abstract base holding two buttons, a spinner and a RecyclerView, all passed in by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHunterReportingPageBinding extends androidx.databinding.ViewDataBinding {
   public final Button leftButton;
   public final Spinner spinner;
   public final Button rightButton;
   public final RecyclerView recyclerView;

   public FragmentHunterReportingPageBinding(Object bindingComponent, View view, Button leftButton, Spinner spinner, Button rightButton, RecyclerView recyclerView) {
      // Passes 0 observed fields; the four views are plain final references.
      super(bindingComponent, view, 0);
      this.leftButton = leftButton;
      this.spinner = spinner;
      this.rightButton = rightButton;
      this.recyclerView = recyclerView;
   }
}
