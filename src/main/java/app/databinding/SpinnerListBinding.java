/*
 * Holds a text view, two buttons, a RecyclerView and a Spinner from one layout as final fields set
 * once by the constructor, with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SpinnerListBinding extends ViewDataBinding {
    public static final int NONE;
    public final Button firstButton;
    public final Button secondButton;
    public final RecyclerView recyclerView;
    public final Spinner spinner;
    public final TextView textView;

    static {
        NONE = 0;
    }

    /**
     * The text view comes first in the argument list, although it is declared last among the
     * fields.
     */
    public SpinnerListBinding(Object obj, View view, TextView textView, Button button, Button button2, RecyclerView recyclerView, Spinner spinner) {
        super(obj, view, 0);
        this.textView = textView;
        this.firstButton = button;
        this.secondButton = button2;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
    }
}
