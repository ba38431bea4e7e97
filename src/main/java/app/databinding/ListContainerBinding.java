/*
 * Abstract binding holding a root RelativeLayout and a RecyclerView as final fields, plus a
 * mutable progressBar. It passes 0 observed fields to the base.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContainerBinding extends androidx.databinding.ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    /** Set by the mapper after construction, for layouts that have one. */
    public ProgressBar progressBar;

    /**
     * The layout comes before the list, and both are stored as given.
     */
    public ListContainerBinding(Object bindingComponent, View view, RelativeLayout relativeLayout, RecyclerView recyclerView) {
        super(bindingComponent, view, 0);
        this.rootLayout = relativeLayout;
        this.recyclerView = recyclerView;
    }
}
