/*
 * Holds the three buttons and five text views of one layout as final fields, filled once from
 * constructor arguments and never reassigned; ButtonsTextBindingImpl supplies the rebind
 * bookkeeping on top of them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonsTextBinding extends ViewDataBinding {
    public static final int NONE;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final TextView thirdText;
    public final TextView secondText;
    public final TextView fifthText;
    public final TextView firstText;
    public final TextView fourthText;

    static {
        NONE = 0;
    }

    /**
     * Passes zero observed fields to ViewDataBinding. The text views arrive in first-to-fifth
     * order, so argument order, not the field declarations above, decides which view lands in
     * which field.
     */
    public ButtonsTextBinding(Object obj, View view, Button button, Button button2, Button button3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, 0);
        this.firstButton = button;
        this.secondButton = button2;
        this.thirdButton = button3;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.fifthText = textView5;
    }
}
