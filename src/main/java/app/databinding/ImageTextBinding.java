package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * No bound expressions; H() only clears the flag set by N().
 */
public final class ImageTextBinding extends BaseImageTextBinding {

    public static final android.util.SparseIntArray viewIdIndex;
    public long dirtyFlags = -1;

    static {
        viewIdIndex = new android.util.SparseIntArray();
        viewIdIndex.put(2131428032, 1);
        viewIdIndex.put(2131428554, 2);
    }

    public ImageTextBinding(android.view.View view) {
        // Three slots: root LinearLayout at 0, image at 1 and text at 2. The last two are placed
        // by viewIdIndex.
        this(view, P(view, 3, null, viewIdIndex));
    }

    private ImageTextBinding(View view, Object[] bindings) {
        // No binding component is used here, so null is passed.
        super(null, view, (ImageView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        W(view);
        N();
    }

    @Override
    public final void H() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean L() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void N() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
