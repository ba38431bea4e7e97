/*
 * Holds a ConstraintLayout and a RecyclerView of one layout in final fields assigned once in the
 * constructor. The zero passed to ViewDataBinding means no fields are observed for changes.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConstraintRecyclerPanelBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final RecyclerView recyclerView;

    public ConstraintRecyclerPanelBinding(Object obj, View view, ConstraintLayout constraintLayout2, RecyclerView recyclerView2) {
        super(obj, view, 0);
        this.constraintLayout = constraintLayout2;
        this.recyclerView = recyclerView2;
    }
}
