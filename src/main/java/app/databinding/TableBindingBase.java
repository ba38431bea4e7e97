/*
 * An abstract binding for a history table row that holds its label, value and table views, plus
 * ItemClickHandler and position variables, and inflates its layout through DataBindingUtil.
 * Subclasses must implement the two abstract setters that fill these variables. The constructor
 * registers no observed fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderix.gooutdoors.R;

import harvest.ItemClickHandler;

public abstract class TableBindingBase extends ViewDataBinding {

    /**
     * Starts as null; this class only declares it and leaves filling it to the subclass's
     * setClickHandler.
     */
    public ItemClickHandler viewModel;

    /**
     * A boxed Integer, so it stays null until it is assigned, for example through setPosition.
     */
    public Integer position;

    public final TextView labelText;

    public final TableLayout tableLayout;

    public final TextView valueText;

    public TableBindingBase(Object bindingComponent, View root_view, TextView labelText,
                            TextView valueText, TableLayout tableLayout) {
        super(bindingComponent, root_view, 0);
        this.labelText = labelText;
        this.valueText = valueText;
        this.tableLayout = tableLayout;
    }

    /**
     * Declared abstract here, so each subclass decides how the handler is stored and applied to
     * the row.
     */
    public abstract void setClickHandler(ItemClickHandler clickHandler);

    public abstract void setPosition(Integer position);

    /** Inflates item_harvest_history, the layout that CountBinding binds. */
    public static TableBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_harvest_history, root, attachToRoot);
    }

}
