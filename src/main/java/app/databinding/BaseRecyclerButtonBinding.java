/*
 * Abstract binding that keeps a RecyclerView and a Button for subclasses. The trailing constructor
 * argument becomes the binding component, and 0 observed local fields are declared.
 */
package app.databinding;

public abstract class BaseRecyclerButtonBinding extends androidx.databinding.ViewDataBinding {

    public BaseRecyclerButtonBinding(android.view.View view, android.widget.Button button, androidx.recyclerview.widget.RecyclerView recyclerView, Object object) {
        super(object, view, 0);
        this.recyclerView = recyclerView;
        this.button = button;
    }
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.Button button;
}
