/*
 * Abstract data binding base that stores a constraint layout container and a title text view for
 * subclasses, and observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBindingBase extends ViewDataBinding
{

    public final ConstraintLayout container;

    public final TextView title;

    public ConstraintTextBindingBase(Object _bindingComponent, View _root, ConstraintLayout container, TextView title)
        {
            // The third argument, 0, is the count of observable local fields, so subclasses never
            // get a field-change callback.
            super(_bindingComponent, _root, 0);
            this.container = container;
            this.title = title;
        }

}
