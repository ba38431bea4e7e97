/*
 * Provides an abstract base that holds a single RecyclerView reference. Its static inflate()
 * creates the binding for fragment_customer_view_sheet through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.talderix.gooutdoors.R;

/**
 * Abstract; FragmentCustomerViewSheetBinding extends it and supplies the dirty-flag methods.
 */
public abstract class RecyclerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Fixed by the constructor; subclasses reach the list through this field.
     */
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecyclerBinding(final Object bindingComponent, final View view, final RecyclerView recyclerView) {
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
    }

    /** Inflates fragment_customer_view_sheet, the layout that this binding's generated subclass binds. */
    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller must
        // add the returned root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_customer_view_sheet, root, attachToRoot);
    }
}
