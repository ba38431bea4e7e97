/*
 * Holds a single Spinner set by the constructor, with 0 local fields passed on, so nothing is
 * observed.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

public abstract class SpinnerBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final Spinner spinner;

    public SpinnerBinding(Object obj, View view, Spinner spinner) {
        super(obj, view, 0);
        this.spinner = spinner;
    }
}
