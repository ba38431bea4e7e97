/*
 * An abstract binding for a search form that keeps final references to its text field, two icons,
 * hint text and submit button, with no variables and no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBindingBase extends ViewDataBinding {

    public final ImageView clearIcon;

    public final EditText searchField;

    public final ImageView searchIcon;

    public final TextView hintText;

    public final Button submitButton;

    public SearchBindingBase(Object bindingComponent, View root_view, EditText editText,
                             ImageView clearIcon, ImageView errorIcon, TextView errorText, Button submitButton) {
        super(bindingComponent, root_view, 0);
        // Arguments are stored by position: errorIcon becomes searchIcon and errorText becomes
        // hintText.
        this.searchField = editText;
        this.clearIcon = clearIcon;
        this.searchIcon = errorIcon;
        this.hintText = errorText;
        this.submitButton = submitButton;
    }
}
