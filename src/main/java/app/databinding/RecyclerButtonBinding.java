/*
 * Binds a Button and a RecyclerView that are passed in ready-made; there are no bound expressions,
 * so each pass only clears the flags.
 */
package app.databinding;

/**
 * Views arrive as constructor arguments. dirtyFlags starts at 0 and the constructor does not call
 * invalidateAll(), so nothing is pending after construction.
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
        // The trailing object argument is handed on as the binding component.
        super(view, button, recyclerView, object);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report true until executeBindings()
            // clears it.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observed change marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
