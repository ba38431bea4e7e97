/*
 * An abstract binding that holds a single RecyclerView reference and declares no observed fields,
 * passing a count of 0 to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerBindingBase(Object bindingComponent, View root_view, RecyclerView recyclerView) {
        super(bindingComponent, root_view, 0);
        this.recyclerView = recyclerView;
    }
}
