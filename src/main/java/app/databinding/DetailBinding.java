/*
 * Abstract base for a detail layout with an avatar, a list, name and email texts, a badge and a
 * nested SummaryBinding, all supplied by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DetailBinding extends androidx.databinding.ViewDataBinding {
   public final ConstraintLayout rootLayout;
   public final ImageView avatarView;
   public final RecyclerView listView;
   public final TextView nameView;
   public final TextView emailView;
   public final ImageView badgeView;
   /**
    * Views of the nested layout are reached through this binding rather than through fields on
    * this class.
    */
   public final SummaryBinding includedBinding;

   public DetailBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, ImageView avatarView, RecyclerView listView, TextView nameView, TextView emailView, ImageView badgeView, SummaryBinding includedBinding) {
      // 1 reserves one observed-field slot in the base class, unlike the 0 passed by most bases in
      // this package.
      super(bindingComponent, view, 1);
      this.rootLayout = rootLayout;
      this.avatarView = avatarView;
      this.listView = listView;
      this.nameView = nameView;
      this.emailView = emailView;
      this.badgeView = badgeView;
      this.includedBinding = includedBinding;
   }
}
