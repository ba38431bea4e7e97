/*
 * Holds a Spinner, a label TextView, a ViewPager2 and an ImageButton from one layout; the
 * constructor passes zero observed fields to ViewDataBinding and keeps the four views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class SpinnerPagerBinding extends ViewDataBinding {
   public final ImageButton button;

   public final Spinner spinner;

   public final TextView label;

   /**
    * Assigned once in the static block below.
    */
   public static final int unboundId;

   public final ViewPager2 pager;

   static {
       unboundId = 0;
   }

   public SpinnerPagerBinding(Object _bindingComponent, View _root, Spinner spinner, TextView label, ViewPager2 pager, ImageButton button) {
      super(_bindingComponent, _root, unboundId);
      this.spinner = spinner;
      this.label = label;
      this.pager = pager;
      this.button = button;
   }
}
