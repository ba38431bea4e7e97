/*
 * Abstract binding that holds two Buttons and a RecyclerView for subclasses, with a static
 * inflate() that hands layout inflation to DataBindingUtil. baseIndex, 0, is passed as the local
 * field count, so no observable fields are tracked at this level.
 */
package app.databinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.talderix.gooutdoors.R;

public abstract class BaseRecyclerButtonsBinding extends androidx.databinding.ViewDataBinding {

    public static final int baseIndex = 0;
    public BaseRecyclerButtonsBinding(android.view.View view, android.widget.Button firstButton, android.widget.Button secondButton, androidx.recyclerview.widget.RecyclerView recyclerView, Object object) {
        // The trailing object argument is forwarded first, as the binding component.
        super(object, view, baseIndex);
        this.firstButton = firstButton;
        this.recyclerView = recyclerView;
        this.secondButton = secondButton;
    }
    public final android.widget.Button firstButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.Button secondButton;

    /** Inflates composite_question_recycled_layout, the layout that this binding's generated subclass binds. */
    public static BaseRecyclerButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.composite_question_recycled_layout, root, attachToRoot);
    }
}
