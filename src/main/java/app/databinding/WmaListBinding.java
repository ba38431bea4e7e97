package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talderix.gooutdoors.models.Config;
import com.talderix.gooutdoors.modules.wma.viewmodels.WMAListViewModel;

public abstract class WmaListBinding extends f_2 {
    public static final int NONE;
    public final RecyclerView recyclerView;
    public final LinearLayout linearLayout;
    public final TextView textView;
    public final Button button;
    public final Spinner spinner;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * config and viewModel are not final and start null. WmaListBindingImpl.H() reads config with
     * null checks.
     */
    public Config config;
    public WMAListViewModel viewModel;

    static {
        NONE = 0;
    }

    /**
     * Argument order differs from field order. WmaListBindingImpl passes view slots 5, 3, 6, 4, 7
     * and 0 here.
     */
    public WmaListBinding(Object obj, View view, LinearLayout linearLayout, Spinner spinner, RecyclerView recyclerView, TextView textView, Button button, SwipeRefreshLayout swipeRefreshLayout) {
        super(0, view, obj);
        this.linearLayout = linearLayout;
        this.spinner = spinner;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.button = button;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
