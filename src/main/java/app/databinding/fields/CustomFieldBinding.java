package app.databinding.fields;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talderix.gooutdoors.views.MultiSelectSpinner;

/**
 * Base of the address part of a composite question row: the address container, its four text
 * fields and the state spinner.
 */
public abstract class CustomFieldBinding extends ViewDataBinding {
    public final ConstraintLayout formQuestionAddress;
    public final EditText formQuestionAddress1;
    public final EditText formQuestionAddress2;
    public final EditText formQuestionAddressCity;
    public final EditText formQuestionAddressZip;
    public final MultiSelectSpinner formQuestionAddressState;

    public CustomFieldBinding(Object bindingComponent, View root, ConstraintLayout formQuestionAddress, EditText formQuestionAddress1, EditText formQuestionAddress2, EditText formQuestionAddressCity, EditText formQuestionAddressZip, MultiSelectSpinner formQuestionAddressState) {
        super(bindingComponent, root, 0);
        this.formQuestionAddress = formQuestionAddress;
        this.formQuestionAddress1 = formQuestionAddress1;
        this.formQuestionAddress2 = formQuestionAddress2;
        this.formQuestionAddressCity = formQuestionAddressCity;
        this.formQuestionAddressZip = formQuestionAddressZip;
        this.formQuestionAddressState = formQuestionAddressState;
    }
}
