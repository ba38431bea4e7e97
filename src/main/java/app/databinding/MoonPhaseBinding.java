package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for one day of the feeding forecast: the moon phase icon, which the adapter sets, and the
 * day's date, phase and feeding periods.
 */
public abstract class MoonPhaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView phaseIcon;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView phaseText;
    @NonNull
    public final TextView majorText;
    @NonNull
    public final TextView minorText;

    public MoonPhaseBinding(Object bindingComponent, @NonNull View root, @NonNull ImageView phaseIcon,
                            @NonNull TextView dateText, @NonNull TextView phaseText,
                            @NonNull TextView majorText, @NonNull TextView minorText) {
        super(bindingComponent, root, 0);
        this.phaseIcon = phaseIcon;
        this.dateText = dateText;
        this.phaseText = phaseText;
        this.majorText = majorText;
        this.minorText = minorText;
    }
}
