/*
 * Gives typed access to the two checkbox rows, title, subtitle and divider of the check_box_row
 * layout, and builds that binding from an inflater. inflate() creates the view detached, attaches
 * it only when asked, and wraps it in CheckBoxRowBindingImpl, whose constructor maps the views and
 * fills these final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.talderix.gooutdoors.R;

public abstract class CheckBoxRowBinding extends ViewDataBinding {
    public static final int NONE;
    public final MaterialCheckBox firstCheckBox;
    public final LinearLayout firstRow;
    public final MaterialCheckBox secondCheckBox;
    public final LinearLayout secondRow;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View divider;

    static {
        NONE = 0;
    }

    /**
     * Arguments run first checkbox, first row, second checkbox, second row, title text,
     * subtitle text, then the divider. CheckBoxRowBindingImpl passes slots 6, 5, 3, 2, 4, 7 and 1.
     */
    public CheckBoxRowBinding(Object obj, View view, MaterialCheckBox materialCheckBox, LinearLayout linearLayout, MaterialCheckBox materialCheckBox2, LinearLayout linearLayout2, TextView textView, TextView textView2, View view2) {
        super(obj, view, 0);
        this.firstCheckBox = materialCheckBox;
        this.firstRow = linearLayout;
        this.secondCheckBox = materialCheckBox2;
        this.secondRow = linearLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.divider = view2;
    }

    /** Inflates check_box_row, the layout that CheckBoxRowBindingImpl binds. */
    public static CheckBoxRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false so the returned view is the layout's own root and not
        // the parent. Here root only supplies layout parameters, but it must be non-null when
        // attachToRoot is true because addView is then called on it.
        View view = inflater.inflate(R.layout.check_box_row, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new CheckBoxRowBindingImpl(view);
    }
}
