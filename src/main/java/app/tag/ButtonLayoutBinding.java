package app.tag;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the check box part of a composite question row: its container and the check box.
 */
public abstract class ButtonLayoutBinding extends ViewDataBinding {
    public final LinearLayout formQuestionRadio;
    public final CheckBox formQuestionRadioButton;

    public ButtonLayoutBinding(Object bindingComponent, View root, LinearLayout formQuestionRadio, CheckBox formQuestionRadioButton) {
        super(bindingComponent, root, 0);
        this.formQuestionRadio = formQuestionRadio;
        this.formQuestionRadioButton = formQuestionRadioButton;
    }
}
