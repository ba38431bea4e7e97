package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talderix.gooutdoors.models.Config;
import com.talderix.gooutdoors.models.WMAEventsSettings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class WmaListBindingImpl extends WmaListBinding {
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts nonzero so the binding counts as dirty. The constructor's invalidateAll() then narrows it to 4.
     */
    public long dirtyFlags = -1;
    /**
     * The only view this subclass holds itself. executeBindings() fills it with the max-events text from config.
     */
    public final TextView maxEventsText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428655, 2);
        viewsWithIds.put(2131427373, 3);
        viewsWithIds.put(2131427377, 4);
        viewsWithIds.put(2131427336, 5);
        viewsWithIds.put(2131427376, 6);
        viewsWithIds.put(2131428287, 7);
    }

    public WmaListBindingImpl(View view) {
        // Passes 8 to match objArr indices 0 to 7. viewsWithIds places its keys at slots 2 to 7.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, viewsWithIds));
    }

    // Takes the views mapped from the layout, which have to be looked up before the superclass constructor runs.
    private WmaListBindingImpl(View view, Object[] objArr) {
        super((Object) null, view, (LinearLayout) objArr[5], (Spinner) objArr[3], (RecyclerView) objArr[6], (TextView) objArr[4], (Button) objArr[7], (SwipeRefreshLayout) objArr[0]);
        TextView textView = (TextView) objArr[1];
        TextView textView2 = (TextView) objArr[2];
        this.dirtyFlags = -1;
        this.maxEventsText = textView;
        this.maxEventsText.setTag((Object) null);
        ((WmaListBinding) this).swipeRefresh.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        // Flags are copied and cleared under the lock, so marks made during this pass survive for
        // the next one.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Config config = this.config;
        // Mask 6 covers bits 2 and 4. invalidateAll() sets 4, so a full rebind always refreshes maxEventsText,
        // but bit 1 alone does not.
        if ((j & 6) != 0) {
            WMAEventsSettings wmaEventsSettings = config != null ? config.getWmaEventsSettings() : null;
            if (wmaEventsSettings != null) {
                str = wmaEventsSettings.getMaxEventReachedText();
            } else {
                str = null;
            }
        } else {
            str = null;
        }
        if ((j & 6) != 0) {
            TextViewBindingAdapter.setText(this.maxEventsText, str);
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
