package app.databinding;

import android.view.View;

import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a binding whose only exposed view is recyclerView. The binding component comes first in
 * this constructor.
 */
public abstract class RecyclerBindingBase extends f_2 {

    public final RecyclerView recyclerView;

    public RecyclerBindingBase(Object bindingComponent, View root_view, RecyclerView recyclerView) {
        super(0, root_view, bindingComponent);
        this.recyclerView = recyclerView;
    }
}
