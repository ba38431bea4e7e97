/*
 * Holds title and value TextViews plus two inputs, selectedIndex and listItems, which
 * ListSelectionItemBinding reads to choose the value text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.list.ListItemsHolder;

public abstract class ListSelectionBinding extends ViewDataBinding {
   /**
    * Boxed and nullable; when bound, a null index is read as 0.
    */
   public Integer selectedIndex;

   public final TextView titleView;

   public final TextView valueView;

   public ListItemsHolder listItems;

   public ListSelectionBinding(Object _bindingComponent, View _root, TextView titleView, TextView valueView) {
      super(_bindingComponent, _root, 0);
      this.titleView = titleView;
      this.valueView = valueView;
   }
}
