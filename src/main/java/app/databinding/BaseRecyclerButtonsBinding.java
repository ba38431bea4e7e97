package app.databinding;

/**
 * The constructor order is firstButton, secondButton, recyclerView. baseIndex 0 goes to the base
 * constructor first.
 */
public abstract class BaseRecyclerButtonsBinding extends androidx.databinding.f_2 {

    public static final int baseIndex = 0;
    public BaseRecyclerButtonsBinding(android.view.View view, android.widget.Button firstButton, android.widget.Button secondButton, androidx.recyclerview.widget.RecyclerView recyclerView, Object object) {
        super(baseIndex, view, object);
        this.firstButton = firstButton;
        this.recyclerView = recyclerView;
        this.secondButton = secondButton;
    }
    public final android.widget.Button firstButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.Button secondButton;
}
