/*
 * Holds typed references to the lookup view and search button of a data-bound layout, and inflates
 * that layout through DataBindingUtil, which returns the binding class registered for it. The
 * constructor passes 0 as the observable-field count to ViewDataBinding, so no observed fields are
 * tracked here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.talderix.gooutdoors.views.CustomerLookupView;

public abstract class CustomerLookupBindingBase extends ViewDataBinding {

    /**
     * Always 0 after the static initializer runs, and nothing in this file reads it.
     */
    public static final int DEFAULT_VALUE;

    public final CustomerLookupView lookupView;

    public final Button searchButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public CustomerLookupBindingBase(View root_view, Button searchButton, CustomerLookupView lookupView, Object bindingComponent) {
        super(bindingComponent, root_view, 0);
        this.lookupView = lookupView;
        this.searchButton = searchButton;
    }

    /** Inflates fragment_exempt_report, the layout that CustomerLookupBindingImpl binds. */
    public static CustomerLookupBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.talderix.gooutdoors.R.layout.fragment_exempt_report, root, attachToRoot);
    }
}
