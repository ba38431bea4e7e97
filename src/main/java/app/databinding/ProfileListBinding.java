/*
 * Abstract base for a view with three texts, an image and a list, all supplied by a subclass.
 * inflate() hands the layout to DataBindingUtil and returns its result as this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.talderix.gooutdoors.R;

public abstract class ProfileListBinding extends androidx.databinding.ViewDataBinding {
   public static final int NO_FLAGS = 0;
   public final TextView titleView;
   public final TextView subtitleView;
   public final TextView dateView;
   public final ImageView imageView;
   public final RecyclerView recyclerView;

   public ProfileListBinding(Object bindingComponent, View view, TextView titleView, TextView subtitleView, TextView dateView, ImageView imageView, RecyclerView recyclerView) {
      // 0 observed fields; the five views are plain final references.
      super(bindingComponent, view, 0);
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.dateView = dateView;
      this.imageView = imageView;
      this.recyclerView = recyclerView;
   }

   /** Inflates harvest_numbers_view, the layout that this binding's generated subclass binds. */
   public static ProfileListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // root may be null when attachToRoot is false; with attachToRoot true the new view is added
      // to root.
      return DataBindingUtil.inflate(inflater, R.layout.harvest_numbers_view, root, attachToRoot);
   }
}
