package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base with a logo and three column layouts, passed logo first, then left, center and right.
 */
public abstract class IconRowBinding extends ViewDataBinding {
  public static final int DEFAULT_TAG = 0;

  public final ImageView logoImage;

  public final LinearLayout leftColumn;

  public final LinearLayout centerColumn;

  public final LinearLayout rightColumn;

  public IconRowBinding(Object _bindingComponent, View _root, ImageView logoImage,
      LinearLayout leftColumn, LinearLayout centerColumn, LinearLayout rightColumn) {
    super(0, _root, _bindingComponent);
    this.logoImage = logoImage;
    this.leftColumn = leftColumn;
    this.centerColumn = centerColumn;
    this.rightColumn = rightColumn;
  }
}
