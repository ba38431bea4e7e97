/*
 * Abstract base for a layout with a title text and a subtitle text, both supplied by a subclass.
 * inflate() returns DataBindingUtil's binding for the layout, typed as this class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.talderix.gooutdoors.R;

public abstract class TextPairBinding extends androidx.databinding.ViewDataBinding {
   public static final int NO_FLAGS = 0;
   public final TextView titleView;
   public final TextView subtitleView;

   public TextPairBinding(Object bindingComponent, View view, TextView titleView, TextView subtitleView) {
      // 0 observed fields, so no change listeners are registered.
      super(bindingComponent, view, 0);
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }

   /** Inflates harvest_history_question_item, the layout that this binding's generated subclass binds. */
   public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return DataBindingUtil.inflate(inflater, R.layout.harvest_history_question_item, root, attachToRoot);
   }
}
