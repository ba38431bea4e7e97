package app.databinding.titles;

import com.talderix.gooutdoors.R;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.talderix.gooutdoors.views.MultiSelectSpinner;

/**
 * Base of the input part of a composite question row: the choice spinner and the text field.
 */
public abstract class TitleLayoutBinding extends ViewDataBinding {
    public final MultiSelectSpinner spinner;
    public final EditText editText;

    public TitleLayoutBinding(Object bindingComponent, View root, MultiSelectSpinner spinner, EditText editText) {
        super(bindingComponent, root, 0);
        this.spinner = spinner;
        this.editText = editText;
    }

    /** Binds an input section (spinner and text field); it has no bound expressions. */
    public static TitleLayoutBinding bind(View root) {
        return new TitleLayoutBinding(null, root,
                root.findViewById(R.id.form_question_spinner),
                root.findViewById(R.id.form_question_text)) {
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
