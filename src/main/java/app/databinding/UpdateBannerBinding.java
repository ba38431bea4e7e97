/*
 * Holds the two buttons and two text views of the fragment_update_message_page layout plus a
 * mutable Config, and inflates that layout through DataBindingUtil. The config field is what
 * UpdateBannerBindingImpl reads to fill the title, so a caller assigns it and then invalidates the
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talderix.gooutdoors.models.Config;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.talderix.gooutdoors.R;

public abstract class UpdateBannerBinding extends ViewDataBinding {
    public static final int NONE;
    /**
     * Starts null and is not set by the constructor. UpdateBannerBindingImpl.executeBindings() null-checks it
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

    /**
     * The first TextView argument goes to textView and the second to titleView, which is the one
     * executeBindings() writes.
     */
    public UpdateBannerBinding(Object obj, View view, Button button, TextView textView, TextView textView2, Button button2) {
        super(obj, view, 0);
        this.firstButton = button;
        this.textView = textView;
        this.titleView = textView2;
        this.secondButton = button2;
    }

    /** Inflates fragment_update_message_page, the layout that this binding's generated subclass binds. */
    public static UpdateBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Casts the generic result, so the layout must bind to an UpdateBannerBinding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_update_message_page, root, attachToRoot);
    }
}
