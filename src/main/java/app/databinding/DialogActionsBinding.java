package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for dialog bindings: three buttons, a title, a list and an included panel binding.
 */
public abstract class DialogActionsBinding extends androidx.databinding.f_2 {
    public static final int dataBindingIndex;
    public final Button negativeButton;
    public final Button neutralButton;
    public final Button positiveButton;
    public final RecyclerView itemList;
    public final TextView titleText;
    public final AbstractSpinnerBinding contentPanel;

    static {
        dataBindingIndex = 0;
    }

    public DialogActionsBinding(Object bindingComponent, View view, Button positiveButton, Button negativeButton, Button neutralButton, AbstractSpinnerBinding contentPanel, TextView titleText, RecyclerView itemList) {
        // Passes 1 to the base. The subclass's Q reacts only to local field id 0.
        super(1, view, bindingComponent);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.contentPanel = contentPanel;
        this.titleText = titleText;
        this.itemList = itemList;
    }
}
