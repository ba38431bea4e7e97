/*
 * Abstract data-binding base for a dialog layout. It keeps positive, negative and neutral buttons,
 * a title, a list and an included content-panel binding as final fields. Its static inflate goes
 * through DataBindingUtil for the filter bottom-sheet layout and returns the generated binding
 * cast to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.talderix.gooutdoors.R;

public abstract class DialogActionsBinding extends androidx.databinding.ViewDataBinding {
    public static final int dataBindingIndex;
    public final Button negativeButton;
    public final Button neutralButton;
    public final Button positiveButton;
    public final RecyclerView itemList;
    public final TextView titleText;
    /**
     * The nested binding of an included layout. FilterDialogBinding forwards executeBindings,
     * hasPendingBindings and invalidateAll to it.
     */
    public final AbstractSpinnerBinding contentPanel;

    static {
        dataBindingIndex = 0;
    }

    /**
     * Arguments run positive, negative, neutral, content panel, title, list, which is not the
     * field order. All three buttons share a type, so the compiler cannot catch a swap.
     */
    public DialogActionsBinding(Object bindingComponent, View view, Button positiveButton, Button negativeButton, Button neutralButton, AbstractSpinnerBinding contentPanel, TextView titleText, RecyclerView itemList) {
        // Passes 1 to the base. The subclass's onFieldChange reacts only to local field id 0.
        super(bindingComponent, view, 1);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.contentPanel = contentPanel;
        this.titleText = titleText;
        this.itemList = itemList;
    }

    /** Inflates fragment_enotch_filter_bottom_sheet_dialog_layout, the layout that this binding's generated subclass binds. */
    public static DialogActionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_enotch_filter_bottom_sheet_dialog_layout, root, attachToRoot);
    }
}
