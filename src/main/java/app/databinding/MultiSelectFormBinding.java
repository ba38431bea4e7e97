/*
 * Holds the buttons, two plain views, two MultiSelectSpinner widgets and a switch of one form
 * layout as final fields assigned once in the constructor. MultiSelectFormBindingImpl adds the
 * rebind bookkeeping, and no field is observed for changes.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.talderix.gooutdoors.views.MultiSelectSpinner;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class MultiSelectFormBinding extends ViewDataBinding {
    public static final int NONE;
    public final Button firstButton;
    public final Button secondButton;
    public final View firstView;
    public final View secondView;
    public final MultiSelectSpinner firstSpinner;
    public final SwitchMaterial materialSwitch;
    public final Button thirdButton;
    public final MultiSelectSpinner secondSpinner;
    public final Button fourthButton;
    public final Button fifthButton;
    public final Button sixthButton;

    static {
        NONE = 0;
    }

    /**
     * Argument order fixes which widget lands in which field: buttons one and two, the two views,
     * the first spinner, the switch, the third button, the second spinner, then buttons four to
     * six.
     */
    public MultiSelectFormBinding(Object obj, View view, Button button, Button button2, View view2, View view3, MultiSelectSpinner multiSelectSpinner, SwitchMaterial switchMaterial, Button button3, MultiSelectSpinner multiSelectSpinner2, Button button4, Button button5, Button button6) {
        super(obj, view, 0);
        this.firstButton = button;
        this.secondButton = button2;
        this.firstView = view2;
        this.secondView = view3;
        this.firstSpinner = multiSelectSpinner;
        this.materialSwitch = switchMaterial;
        this.thirdButton = button3;
        this.secondSpinner = multiSelectSpinner2;
        this.fourthButton = button4;
        this.fifthButton = button5;
        this.sixthButton = button6;
    }
}
