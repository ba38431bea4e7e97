package app.databinding;

/**
 * Views arrive as constructor arguments. dirtyFlags starts at 0 and the constructor does not call
 * N(), so nothing is pending after construction.
 */
public final class RecyclerButtonBinding extends BaseRecyclerButtonBinding {

    public static final android.util.SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        viewIdIndex = new android.util.SparseIntArray();
        viewIdIndex.put(2131428048, 1);
        viewIdIndex.put(2131428046, 2);
    }

    public RecyclerButtonBinding(android.view.View view, android.widget.Button button, androidx.recyclerview.widget.RecyclerView recyclerView, Object object) {
        super(view, button, recyclerView, object);
    }

    @Override
    public final void H() {
        synchronized (this) {
            // No bound expressions, so clearing the flags is the whole pass.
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
