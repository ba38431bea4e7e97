package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.f_2;

public final class SummaryBindingImpl extends SummaryBinding {
    /**
     * -1 sets every bit, so L is true from construction until H clears it.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        sViewIdMap.put(2131427913, 1);
        sViewIdMap.put(2131427914, 2);
        sViewIdMap.put(2131427912, 3);
    }

    public SummaryBindingImpl(View view) {
        this(view, f_2.P(view, 4, null, sViewIdMap));
    }

    // Takes the views mapped once from the layout.
    private SummaryBindingImpl(View view, Object[] os) {
        // Slot 3 becomes titleView, slot 1 subtitleView and slot 2 footerView. This follows
        // SummaryBinding's parameter order, not slot order.
        super(null, view, (TextView) os[3], (TextView) os[1], (TextView) os[2]);
        ((LinearLayout) os[0]).setTag(null);
        W(view);
        N();
    }

    @Override
    public final void H() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean L() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void N() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
