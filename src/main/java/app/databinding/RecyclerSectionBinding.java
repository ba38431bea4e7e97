/*
 * Abstract binding that holds a header text, a RecyclerView and a footer text as final fields, set
 * once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSectionBinding extends ViewDataBinding {
  public static final int DEFAULT_TAG = 0;

  public final RecyclerView itemList;

  public final TextView footerText;

  public final TextView headerText;

  public RecyclerSectionBinding(Object _bindingComponent, View _root, TextView headerText,
      RecyclerView itemList, TextView footerText) {
    // 0 observable local fields, because this class binds no data.
    super(_bindingComponent, _root, 0);
    this.headerText = headerText;
    this.itemList = itemList;
    this.footerText = footerText;
  }
}
