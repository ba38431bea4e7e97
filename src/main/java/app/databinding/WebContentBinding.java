/*
 * Holds the progress bar, two text views and WebView of the fragment_web_page layout as final
 * fields, and inflates that layout through DataBindingUtil. No field is observed, so the binding
 * offers only typed view access.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.talderix.gooutdoors.R;

public abstract class WebContentBinding extends ViewDataBinding {
    public static final int NONE;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView messageText;
    public final WebView webView;

    static {
        NONE = 0;
    }

    /**
     * The first TextView argument becomes titleText and the second becomes messageText.
     */
    public WebContentBinding(Object obj, View view, ProgressBar progressBar, TextView textView, TextView textView2, WebView webView) {
        super(obj, view, 0);
        this.progressBar = progressBar;
        this.titleText = textView;
        this.messageText = textView2;
        this.webView = webView;
    }

    /** Inflates fragment_web_page, the layout that this binding's generated subclass binds. */
    public static WebContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to WebContentBinding on return.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_web_page, root, attachToRoot);
    }
}
