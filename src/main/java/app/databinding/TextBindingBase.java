/*
 * Abstract base that stores one title text view for subclasses and passes zero observed fields to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding
{

    public static final int RESERVED;

    public final TextView title;

    static
    {
        RESERVED = 0;
    }

    public TextBindingBase(Object _bindingComponent, View _root, TextView title)
        {
            super(_bindingComponent, _root, 0);
            this.title = title;
        }

}
