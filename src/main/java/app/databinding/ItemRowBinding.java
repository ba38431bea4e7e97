/*
 * Abstract list-row binding that holds two icons and three text views. It also holds the position
 * and ListItemsHolder that the concrete subclass reads at bind time.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.list.ListItemsHolder;

public abstract class ItemRowBinding extends ViewDataBinding {
  public final ImageView leftIcon;

  public final TextView labelText;

  public final TextView descriptionText;

  public final ImageView rightIcon;

  public final TextView badgeText;

  /**
   * Row index into listModel.items. When the subclass unboxes it, null counts as 0.
   */
  public Integer position;

  /**
   * The source of the row's item. If it is null, the subclass binds null into both texts.
   */
  public ListItemsHolder listModel;

  public ItemRowBinding(Object _bindingComponent, View _root, TextView labelText,
      TextView descriptionText, ImageView leftIcon, ImageView rightIcon, TextView badgeText) {
    super(_bindingComponent, _root, 0);
    this.labelText = labelText;
    this.descriptionText = descriptionText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.badgeText = badgeText;
  }
}
