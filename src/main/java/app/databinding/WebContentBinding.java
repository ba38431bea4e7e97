package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.f_2;

/**
 * Holds a progress bar, two text views and a WebView. All are final and set only in the
 * constructor.
 */
public abstract class WebContentBinding extends f_2 {
    public static final int NONE;
    public final ProgressBar progressBar;
    public final TextView firstText;
    public final TextView secondText;
    public final WebView webView;

    static {
        NONE = 0;
    }

    public WebContentBinding(Object obj, View view, ProgressBar progressBar, TextView textView, TextView textView2, WebView webView) {
        super(0, view, obj);
        this.progressBar = progressBar;
        this.firstText = textView;
        this.secondText = textView2;
        this.webView = webView;
    }
}
