package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Binds no data. The progress bar, text views and WebView arrive through WebContentBinding's
 * constructor.
 */
public final class WebContentBindingImpl extends WebContentBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428644, 1);
        viewsWithIds.put(2131428642, 2);
        viewsWithIds.put(2131428643, 3);
        viewsWithIds.put(2131428269, 4);
    }

    public WebContentBindingImpl(Object obj, View view, ProgressBar progressBar, TextView textView, TextView textView2, WebView webView) {
        super(obj, view, progressBar, textView, textView2, webView);
    }

    @Override
    public final void H() {
        synchronized (this) {
            // Only clears the flags, so L() returns false afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean L() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void N() {
        synchronized (this) {
            // Bit 1 marks a full rebind. L() stays true until H() runs.
            this.dirtyFlags = 1;
        }
        S();
    }

    @Override
    public final boolean Q(int i, int i2, Object obj) {
        return false;
    }
}
