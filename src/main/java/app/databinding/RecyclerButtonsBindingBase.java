/*
 * Abstract base holding a list view and two buttons. Its constructor takes the binding component
 * last but passes it first to ViewDataBinding, with zero observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerButtonsBindingBase extends ViewDataBinding
{

    public final RecyclerView listView;

    public final Button leftButton;

    public final Button rightButton;

    /**
     * The binding component comes last here, unlike the other constructors in this package, so
     * positional callers must match this order.
     */
    public RecyclerButtonsBindingBase(View _root, Button leftButton, Button rightButton, RecyclerView listView, Object _bindingComponent)
        {
            super(_bindingComponent, _root, 0);
            this.listView = listView;
            this.leftButton = leftButton;
            this.rightButton = rightButton;
        }

}
