package app.tag;

import com.talderix.gooutdoors.R;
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

    /** Binds a check box section whose root is its container; it has no bound expressions. */
    public static ButtonLayoutBinding bind(View root) {
        return new ButtonLayoutBinding(null, root, (LinearLayout) root,
                root.findViewById(R.id.form_question_radio_button)) {
            @Override
            protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                return false;
            }

            @Override
            public boolean setVariable(int variableId, Object value) {
                return false;
            }

            @Override
            protected void executeBindings() {
            }

            @Override
            public boolean hasPendingBindings() {
                return false;
            }

            @Override
            public void invalidateAll() {
            }
        };
    }
}
