package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.f_2;

/**
 * Base holding a single Spinner view.
 */
public abstract class SpinnerBinding extends f_2 {
    public static final int NO_ID = 0;
    public final Spinner spinner;

    public SpinnerBinding(Object obj, View view, Spinner spinner) {
        super(0, view, obj);
        this.spinner = spinner;
    }
}
