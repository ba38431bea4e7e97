/*
 * Holds a RecyclerView and a title TextView for one layout and registers no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
   public final RecyclerView recyclerView;

   public static final int unboundId = 0;

   public final TextView titleText;

   /**
    * The titleView argument is stored in the titleText field.
    */
   public RecyclerListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, TextView titleView) {
      super(_bindingComponent, _root, unboundId);
      this.recyclerView = recyclerView;
      this.titleText = titleView;
   }
}
