/*
 * Abstract base holding a RelativeLayout root and a RecyclerView passed in by a subclass, with no
 * observed fields since super receives 0.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBinding extends androidx.databinding.ViewDataBinding {
   public final RelativeLayout rootLayout;
   public final RecyclerView recyclerView;

   public RecyclerPanelBinding(Object bindingComponent, View view, RelativeLayout rootLayout, RecyclerView recyclerView) {
      super(bindingComponent, view, 0);
      this.rootLayout = rootLayout;
      this.recyclerView = recyclerView;
   }
}
