/*
 * An abstract binding for a list item layout. It stores final references to the item's three
 * images, two rows, four text views and progress bar, and exposes the PortalViewModel and position
 * variables that the concrete binding reads when it binds and handles clicks. It inflates the item
 * layout through DataBindingUtil, and its constructor declares no observed fields (count 0).
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderix.gooutdoors.R;

import app.portal.PortalViewModel;

public abstract class ItemBindingBase extends ViewDataBinding {

    /**
     * Always 0 after the static initializer runs, and nothing in this file reads it.
     */
    public static final int DEFAULT_VALUE;

    public final ImageView imageOne;

    public final ImageView imageThree;

    public final ImageView imageTwo;

    public final TextView labelText;

    public final LinearLayout leftRow;

    public final ProgressBar progressBar;

    public final LinearLayout rightRow;

    public final TextView titleText;

    public final TextView detailText;

    public final TextView valueText;

    // Variables
    public PortalViewModel viewModel;

    /**
     * A boxed Integer, so it can be null until a position is assigned; the concrete binding
     * unboxes it with safeUnbox.
     */
    public Integer position;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemBindingBase(Object bindingComponent, View root_view, ImageView imageOne,
                           ImageView imageThree, ImageView imageTwo, ProgressBar progressBar, TextView detailText,
                           TextView valueText, LinearLayout leftRow, LinearLayout rightRow,
                           TextView labelText, TextView titleText) {
        super(bindingComponent, root_view, 0);
        this.imageOne = imageOne;
        this.imageThree = imageThree;
        this.imageTwo = imageTwo;
        this.progressBar = progressBar;
        this.titleText = detailText;
        this.valueText = valueText;
        this.leftRow = leftRow;
        this.rightRow = rightRow;
        this.labelText = labelText;
        this.detailText = titleText;
    }

    /** Inflates item_go_sd_portal_item_view, the layout that ItemBindingImpl binds. */
    public static ItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_go_sd_portal_item_view, root, attachToRoot);
    }
}
