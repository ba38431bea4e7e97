/*
 * Exposes a ConstraintLayout and a RecyclerView from one layout as final fields set once by the
 * constructor, which registers no observed fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConstraintRecyclerBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final RecyclerView recyclerView;

    public ConstraintRecyclerBinding(Object obj, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
    }
}
