package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.f_2;

import com.talderix.gooutdoors.models.Config;

public abstract class UpdateBannerBinding extends f_2 {
    public static final int NONE;
    /**
     * Starts null and is not set by the constructor. UpdateBannerBindingImpl.H() null-checks it
     * before reading it.
     */
    public Config config;
    public final Button firstButton;
    public final TextView titleView;
    public final TextView textView;
    public final Button secondButton;

    static {
        NONE = 0;
    }

    public UpdateBannerBinding(Object obj, View view, Button button, TextView textView, TextView textView2, Button button2) {
        super(0, view, obj);
        this.firstButton = button;
        // The first TextView argument goes to textView and the second to titleView.
        this.textView = textView;
        this.titleView = textView2;
        this.secondButton = button2;
    }
}
