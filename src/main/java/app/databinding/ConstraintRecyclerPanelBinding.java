package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as ConstraintRecyclerBinding: a final ConstraintLayout and RecyclerView, set only by
 * this constructor.
 */
public abstract class ConstraintRecyclerPanelBinding extends f_2 {
    public final ConstraintLayout constraintLayout;
    public final RecyclerView recyclerView;

    public ConstraintRecyclerPanelBinding(Object obj, View view, ConstraintLayout constraintLayout2, RecyclerView recyclerView2) {
        super(0, view, obj);
        this.constraintLayout = constraintLayout2;
        this.recyclerView = recyclerView2;
    }
}
