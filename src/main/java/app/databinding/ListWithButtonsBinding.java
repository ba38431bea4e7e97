/*
 * Holds an add button, an item RecyclerView, a cancel button and an ImageView from one layout; the
 * constructor stores them in argument order and registers no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithButtonsBinding extends ViewDataBinding {
   public final Button addButton;

   public final RecyclerView itemList;

   public final Button cancelButton;

   public final ImageView imageView;

   public ListWithButtonsBinding(Object _bindingComponent, View _root, Button addButton, RecyclerView itemList, Button cancelButton, ImageView imageView) {
      super(_bindingComponent, _root, 0);
      this.addButton = addButton;
      this.itemList = itemList;
      this.cancelButton = cancelButton;
      this.imageView = imageView;
   }
}
