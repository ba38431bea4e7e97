/*
 * Abstract binding for a search form that holds an icon, confirm and cancel buttons, a
 * RecyclerView and an AutoCompleteTextView as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchFormBinding extends ViewDataBinding {
  public static final int DEFAULT_TAG = 0;

  public final Button confirmButton;

  public final Button cancelButton;

  public final ImageView iconImage;

  public final RecyclerView recyclerList;

  public final AutoCompleteTextView searchInput;

  /**
   * The parameter order, with the icon first and the input last, differs from the field order;
   * subclasses must pass views in this order.
   */
  public SearchFormBinding(Object _bindingComponent, View _root, ImageView iconImage,
      Button confirmButton, Button cancelButton, RecyclerView recyclerList,
      AutoCompleteTextView searchInput) {
    // 0 observable local fields; only the views are kept.
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.recyclerList = recyclerList;
    this.searchInput = searchInput;
  }
}
