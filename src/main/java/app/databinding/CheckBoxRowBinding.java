package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckBoxRowBinding extends ViewDataBinding {
    public static final int NONE;
    public final MaterialCheckBox firstCheckBox;
    public final LinearLayout firstLayout;
    public final MaterialCheckBox secondCheckBox;
    public final LinearLayout secondLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final View lineView;

    static {
        NONE = 0;
    }

    /**
     * Arguments run first checkbox, first layout, second checkbox, second layout, first text,
     * second text, then the line view. CheckBoxRowBindingImpl passes slots 6, 5, 3, 2, 4, 7 and 1.
     */
    public CheckBoxRowBinding(Object obj, View view, MaterialCheckBox materialCheckBox, LinearLayout linearLayout, MaterialCheckBox materialCheckBox2, LinearLayout linearLayout2, TextView textView, TextView textView2, View view2) {
        super(obj, view, 0);
        this.firstCheckBox = materialCheckBox;
        this.firstLayout = linearLayout;
        this.secondCheckBox = materialCheckBox2;
        this.secondLayout = linearLayout2;
        this.firstText = textView;
        this.secondText = textView2;
        this.lineView = view2;
    }
}
