/*
 * Abstract binding for a tag-based page. It keeps a title, filter, clear, apply, reset and retry
 * buttons, a multi-select spinner, a list and a swipe-refresh layout as final fields. The
 * viewModel and config variables start null because the constructor never assigns them. It tells
 * the base it observes two local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talderix.gooutdoors.models.Config;
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.ENotchPageViewModel;
import com.talderix.gooutdoors.views.MultiSelectSpinner;

public abstract class HarvestTagsBinding extends androidx.databinding.ViewDataBinding {
    public ENotchPageViewModel viewModel;
    public Config config;
    public final TextView titleText;
    public final AppCompatButton filterButton;
    public final AppCompatButton clearButton;
    public final MultiSelectSpinner tagSpinner;
    public final AppCompatButton applyButton;
    public final AppCompatButton resetButton;
    public final RecyclerView itemList;
    public final Button retryButton;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Arguments follow this parameter order, not the field order. Four of them are
     * AppCompatButtons, so a swap between those compiles silently and wires the wrong button.
     */
    public HarvestTagsBinding(Object bindingComponent, View view, TextView titleText, AppCompatButton filterButton, AppCompatButton clearButton, MultiSelectSpinner tagSpinner, AppCompatButton applyButton, AppCompatButton resetButton, RecyclerView itemList, Button retryButton, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, view, 2);
        this.titleText = titleText;
        this.filterButton = filterButton;
        this.clearButton = clearButton;
        this.tagSpinner = tagSpinner;
        this.applyButton = applyButton;
        this.resetButton = resetButton;
        this.itemList = itemList;
        this.retryButton = retryButton;
        this.refreshLayout = refreshLayout;
    }
}
