/*
 * Abstract binding that exposes a single ViewPager2 as a final field. A static helper inflates
 * fragment_home_view_pager through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.talderix.gooutdoors.R;

public abstract class PagerBinding extends ViewDataBinding {
  public final ViewPager2 pager;

  public PagerBinding(Object _bindingComponent, View _root, ViewPager2 pager) {
    super(_bindingComponent, _root, 0);
    this.pager = pager;
  }

  /** Inflates fragment_home_view_pager, the layout that this binding's generated subclass binds. */
  public static PagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass straight to DataBindingUtil. With attachToRoot false, root only
    // supplies the layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_home_view_pager, root, attachToRoot);
  }
}
