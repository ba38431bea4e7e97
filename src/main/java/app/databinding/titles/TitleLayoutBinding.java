package app.databinding.titles;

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
}
