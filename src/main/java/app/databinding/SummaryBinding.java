/*
 * Holds three text views (title, subtitle and footer) assigned once in constructor order. It
 * passes 0 local fields to ViewDataBinding, so nothing is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView footerView;

    public SummaryBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, 0);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.footerView = textView3;
    }
}
