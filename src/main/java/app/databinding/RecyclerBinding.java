package app.databinding;

import android.view.View;

import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract; ListItemBinding3 extends it and supplies the dirty-flag methods.
 */
public abstract class RecyclerBinding extends f_2 {
    public static final int DEFAULT_VALUE;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecyclerBinding(final Object bindingComponent, final View view, final RecyclerView recyclerView) {
        super(0, view, bindingComponent);
        this.recyclerView = recyclerView;
    }
}
