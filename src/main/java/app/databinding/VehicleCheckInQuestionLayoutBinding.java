/*
 * Holds the widgets of the vehicle_check_in_question_layout layout as final fields set once in the
 * constructor: two linear layouts, a button, five spinners, two text views and four edit texts. It
 * also inflates that layout through DataBindingUtil. No fields are observed, so the binding only
 * gives typed access to the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderix.gooutdoors.R;

public abstract class VehicleCheckInQuestionLayoutBinding extends ViewDataBinding {
    public static final int NONE;
    public final Spinner fifthSpinner;
    public final LinearLayout secondLayout;
    public final LinearLayout firstLayout;
    public final Button button;
    public final Spinner secondSpinner;
    public final Spinner thirdSpinner;
    public final Spinner fourthSpinner;
    public final Spinner firstSpinner;
    public final TextView firstText;
    public final TextView secondText;
    public final EditText fourthEditText;
    public final EditText firstEditText;
    public final EditText thirdEditText;
    public final EditText secondEditText;

    static {
        NONE = 0;
    }

    /**
     * Arguments interleave widget kinds. The first spinner, text and edit text go to firstSpinner,
     * firstText and firstEditText. The second linear layout arrives eleventh, and the last three
     * arguments are fourthSpinner, fifthSpinner and fourthEditText.
     */
    public VehicleCheckInQuestionLayoutBinding(Object obj, View view, LinearLayout linearLayout, Button button, Spinner spinner, TextView textView, EditText editText, TextView textView2, Spinner spinner2, EditText editText2, Spinner spinner3, EditText editText3, LinearLayout linearLayout2, Spinner spinner4, Spinner spinner5, EditText editText4) {
        super(obj, view, 0);
        this.firstLayout = linearLayout;
        this.button = button;
        this.firstSpinner = spinner;
        this.firstText = textView;
        this.firstEditText = editText;
        this.secondText = textView2;
        this.secondSpinner = spinner2;
        this.secondEditText = editText2;
        this.thirdSpinner = spinner3;
        this.thirdEditText = editText3;
        this.secondLayout = linearLayout2;
        this.fourthSpinner = spinner4;
        this.fifthSpinner = spinner5;
        this.fourthEditText = editText4;
    }

    /** Inflates vehicle_check_in_question_layout, the layout that FormDetailsBinding binds. */
    public static VehicleCheckInQuestionLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding for the layout and the generic result is cast
        // to this type, so a layout bound to another class fails with a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.vehicle_check_in_question_layout, root, attachToRoot);
    }
}
