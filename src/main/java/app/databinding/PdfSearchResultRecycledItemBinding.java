/*
 * Holds two TextView references, titleText and subtitleText, fixed once by the constructor; being
 * abstract, it leaves the binding methods to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PdfSearchResultRecycledItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView titleText;
    public final TextView subtitleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public PdfSearchResultRecycledItemBinding(final Object bindingComponent, final View view, final TextView titleText, final TextView subtitleText) {
        // The 0 is ViewDataBinding's local field count, so no observable fields are tracked.
        super(bindingComponent, view, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
