/*
 * Holds the views of a form layout: a search input, two date inputs, a checkbox, a status label, a
 * list and three panels, one final field each. The constructor fills every field once and passes 0
 * local fields to ViewDataBinding, so no observable is tracked at this level. Subclasses supply
 * the rebind logic.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FormWithListBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final Button cancelButton;
    public final LinearLayout firstPanel;
    public final LinearLayout secondPanel;
    public final Button submitButton;
    public final AutoCompleteTextView searchInput;
    public final EditText endDate;
    public final EditText startDate;
    public final CheckBox agreeCheckBox;
    public final TextView statusText;
    public final RecyclerView itemList;
    public final LinearLayout thirdPanel;

    /**
     * Arguments arrive in a different order from the fields. The first EditText becomes endDate
     * and the second becomes startDate, with the third panel passed between them, so callers must
     * keep this order.
     */
    public FormWithListBinding(Object obj, View view, AutoCompleteTextView autoCompleteTextView, Button button, Button button2, LinearLayout linearLayout, LinearLayout linearLayout2, EditText editText, LinearLayout linearLayout3, EditText editText2, CheckBox checkBox, TextView textView, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.searchInput = autoCompleteTextView;
        this.cancelButton = button;
        this.submitButton = button2;
        this.firstPanel = linearLayout;
        this.secondPanel = linearLayout2;
        this.endDate = editText;
        this.thirdPanel = linearLayout3;
        this.startDate = editText2;
        this.agreeCheckBox = checkBox;
        this.statusText = textView;
        this.itemList = recyclerView;
    }
}
