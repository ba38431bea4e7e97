/*
 * An abstract binding for a list screen that holds its RecyclerView, retry button and message
 * text, plus a FeedingPageViewModel variable. The constructor reserves one observable field id,
 * which the concrete binding uses for the view model's location text.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.jalvanor.FeedingPageViewModel;

public abstract class ListBindingBase extends ViewDataBinding {

    public FeedingPageViewModel viewModel;

    public final RecyclerView itemList;

    public final Button retryButton;

    public final TextView messageText;

    public ListBindingBase(View root_view, Button submitButton, TextView messageText, RecyclerView list,
                           Object bindingComponent) {
        super(bindingComponent, root_view, 1);
        this.itemList = list;
        this.retryButton = submitButton;
        this.messageText = messageText;
    }
}
