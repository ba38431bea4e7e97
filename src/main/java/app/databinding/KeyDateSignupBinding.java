/*
 * Abstract base for a form of six switches, a save button and a cancel button, plus a view model
 * field, with every view supplied by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import com.talderix.gooutdoors.modules.keydate.viewmodels.KeyDateSignupPageViewModel;

public abstract class KeyDateSignupBinding extends androidx.databinding.ViewDataBinding {
   /**
    * Left null by the constructor and not final, so it can be assigned later.
    */
   public KeyDateSignupPageViewModel viewModel;
   public final Switch notifySwitch;
   public final Switch emailSwitch;
   public final Switch smsSwitch;
   public final Switch pushSwitch;
   public final Switch reminderSwitch;
   public final Switch marketingSwitch;
   public final Button saveButton;
   public final Button cancelButton;

   public KeyDateSignupBinding(Object bindingComponent, View view, Switch notifySwitch, Switch emailSwitch, Switch smsSwitch, Switch pushSwitch, Switch reminderSwitch, Switch marketingSwitch, Button saveButton, Button cancelButton) {
      // 7 reserves seven observed-field slots in the base class for a subclass to register
      // observables in; the other bases here pass 0 or 1.
      super(bindingComponent, view, 7);
      this.notifySwitch = notifySwitch;
      this.emailSwitch = emailSwitch;
      this.smsSwitch = smsSwitch;
      this.pushSwitch = pushSwitch;
      this.reminderSwitch = reminderSwitch;
      this.marketingSwitch = marketingSwitch;
      this.saveButton = saveButton;
      this.cancelButton = cancelButton;
   }
}
