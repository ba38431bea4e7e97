/*
 * Abstract binding for a home-page row layout that exposes a logo image and three column layouts
 * as final fields. A static helper inflates the row through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.talderix.gooutdoors.R;

public abstract class IconRowBinding extends ViewDataBinding {
  public static final int DEFAULT_TAG = 0;

  public final ImageView logoImage;

  public final LinearLayout leftColumn;

  public final LinearLayout centerColumn;

  public final LinearLayout rightColumn;

  public IconRowBinding(Object _bindingComponent, View _root, ImageView logoImage,
      LinearLayout leftColumn, LinearLayout centerColumn, LinearLayout rightColumn) {
    // Passes 0 observable local fields because this base keeps only views.
    super(_bindingComponent, _root, 0);
    this.logoImage = logoImage;
    this.leftColumn = leftColumn;
    this.centerColumn = centerColumn;
    this.rightColumn = rightColumn;
  }

  /** Inflates fragment_home_page_new, the layout that this binding's generated subclass binds. */
  public static IconRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil chooses the binding class from the layout id. If that layout does not
    // generate an IconRowBinding, the generic return fails with a cast error at runtime.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_home_page_new, root, attachToRoot);
  }
}
