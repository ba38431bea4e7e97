/*
 * Adds rebind bookkeeping to WebContentBinding for a layout without variables. invalidateAll()
 * sets dirtyFlags and schedules a rebind, and executeBindings() clears it without writing any
 * view. Each access to dirtyFlags holds the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class WebContentBindingImpl extends WebContentBinding {
    /**
     * Four view ids, mapped to slots 1 through 4.
     */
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

    /**
     * Only forwards the views. dirtyFlags stays 0, so nothing is pending or scheduled until
     * invalidateAll() is called.
     */
    public WebContentBindingImpl(Object obj, View view, ProgressBar progressBar, TextView textView, TextView textView2, WebView webView) {
        super(obj, view, progressBar, textView, textView2, webView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flags, so hasPendingBindings() returns false afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind. hasPendingBindings() stays true until executeBindings() runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false because no fields are registered for observation.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
