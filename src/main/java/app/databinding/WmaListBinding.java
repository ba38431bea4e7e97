/*
 * Holds eventList, checkOutLayout, emptyText, refreshButton, filterSpinner and swipeRefresh of the
 * fragment_w_m_a_list layout, plus mutable config and viewModel fields, and inflates the layout
 * through DataBindingUtil. The views are final and set once by the constructor. config and
 * viewModel are assigned by callers, and no field is observed, so a change reaches the views only
 * through a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talderix.gooutdoors.models.Config;
import com.talderix.gooutdoors.modules.wma.viewmodels.WMAListViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.talderix.gooutdoors.R;

public abstract class WmaListBinding extends ViewDataBinding {
    public static final int NONE;
    public final RecyclerView eventList;
    public final LinearLayout checkOutLayout;
    public final TextView emptyText;
    public final Button refreshButton;
    public final Spinner filterSpinner;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * config and viewModel are not final and start null. WmaListBindingImpl.executeBindings() reads config with
     * null checks.
     */
    public Config config;
    public WMAListViewModel viewModel;

    static {
        NONE = 0;
    }

    /**
     * Argument order differs from field order: checkOutLayout, the spinner, the list, the empty
     * text, the button, then the swipe-refresh container.
     */
    public WmaListBinding(Object obj, View view, LinearLayout linearLayout, Spinner spinner, RecyclerView recyclerView, TextView textView, Button button, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, 0);
        this.checkOutLayout = linearLayout;
        this.filterSpinner = spinner;
        this.eventList = recyclerView;
        this.emptyText = textView;
        this.refreshButton = button;
        this.swipeRefresh = swipeRefreshLayout;
    }

    /** Inflates fragment_w_m_a_list, the layout that this binding's generated subclass binds. */
    public static WmaListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic DataBindingUtil result is cast to WmaListBinding on return.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_w_m_a_list, root, attachToRoot);
    }
}
