/*
 * Binds the address section of a form question. The abstract base holds the container, four
 * address EditTexts and a MultiSelectSpinner for the state. bind() builds an anonymous subclass
 * that finds each child by its ID under the given root. That subclass has no variables or
 * observables, so each data-binding hook does nothing or returns false.
 */
package app.databinding.fields;

import com.talderix.gooutdoors.R;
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

    /** Binds an address section whose root is the address container; it has no bound expressions. */
    public static CustomFieldBinding bind(View root) {
        // root itself becomes formQuestionAddress, so bind() throws ClassCastException unless root
        // is a ConstraintLayout. A child ID not found under root leaves its field null rather than
        // failing here.
        return new CustomFieldBinding(null, root, (ConstraintLayout) root,
                root.findViewById(R.id.form_question_address1),
                root.findViewById(R.id.form_question_address2),
                root.findViewById(R.id.form_question_address_city),
                root.findViewById(R.id.form_question_address_zip),
                root.findViewById(R.id.form_question_address_state)) {
            @Override
            protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                // No observable is registered, since the base passes 0 local fields, so a field
                // change is never handled.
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
                // Reporting false means executePendingBindings finds nothing to run, which matches
                // the empty executeBindings above.
                return false;
            }

            @Override
            public void invalidateAll() {
            }
        };
    }
}
