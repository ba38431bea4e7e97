package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.talderix.gooutdoors.R;

/**
 * The map screen's included tool row: a LinearLayout holding the toolGallery list. toolGallery is
 * null when the included layout has no view with that id.
 */
public final class RecyclerViewBinding implements ViewBinding {
   public final int viewType;
   public final LinearLayout rootView;
   public final RecyclerView toolGallery;

   public RecyclerViewBinding(LinearLayout layout, int viewType) {
      this.viewType = viewType;
      this.rootView = layout;
      this.toolGallery = layout.findViewById(R.id.toolGallery);
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
