package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Base holding only the ViewPager2, with no DEFAULT_TAG unlike most siblings.
 */
public abstract class PagerBinding extends ViewDataBinding {
  public final ViewPager2 pager;

  public PagerBinding(Object _bindingComponent, View _root, ViewPager2 pager) {
    super(0, _root, _bindingComponent);
    this.pager = pager;
  }
}
