/*
 * Holds a single VehicleRegistrationQuestionView from one layout and registers no observed fields
 * with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import com.talderix.gooutdoors.views.VehicleRegistrationQuestionView;

import androidx.databinding.ViewDataBinding;

public abstract class VehicleQuestionBinding extends ViewDataBinding {
   public final VehicleRegistrationQuestionView questionView;

   public static final int unboundId = 0;

   public VehicleQuestionBinding(Object _bindingComponent, View _root, VehicleRegistrationQuestionView questionView) {
      super(_bindingComponent, _root, unboundId);
      this.questionView = questionView;
   }
}
