package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base with three text views, an image and a list. Each field is final and set once here.
 */
public abstract class ProfileListBinding extends androidx.databinding.f_2 {
   public static final int NO_FLAGS = 0;
   public final TextView titleView;
   public final TextView subtitleView;
   public final TextView dateView;
   public final ImageView imageView;
   public final RecyclerView recyclerView;

   public ProfileListBinding(Object bindingComponent, View view, TextView titleView, TextView subtitleView, TextView dateView, ImageView imageView, RecyclerView recyclerView) {
      super(0, view, bindingComponent);
      // Title, subtitle and date are all TextView, so swapped arguments compile silently.
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.dateView = dateView;
      this.imageView = imageView;
      this.recyclerView = recyclerView;
   }
}
