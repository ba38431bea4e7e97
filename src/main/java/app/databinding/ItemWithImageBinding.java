/*
 * Binds a ConstraintLayout item with three TextViews, an ImageView and a RecyclerView, each looked
 * up once by id through mapBindings() and handed to the base class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Has no bound expressions; the views are only looked up, so executeBindings() just clears the flags.
 */
public final class ItemWithImageBinding extends ProfileListBinding {

    public static final android.util.SparseIntArray viewIdIndex;
    /**
     * -1 marks the binding pending before the constructor's invalidateAll() replaces it with 0x1.
     */
    public long dirtyFlags = -1;

    static {
        viewIdIndex = new android.util.SparseIntArray();
        viewIdIndex.put(2131427937, 1);
        viewIdIndex.put(2131427935, 2);
        viewIdIndex.put(2131427938, 3);
        viewIdIndex.put(2131427936, 4);
        viewIdIndex.put(2131427939, 5);
    }

    public ItemWithImageBinding(android.view.View view) {
        // Six slots: 0 is the root ConstraintLayout, and the five mapped ids fill slots 1 to 5.
        this(view, mapBindings(null, view, 6, null, viewIdIndex));
    }

    private ItemWithImageBinding(View view, Object[] bindings) {
        // Slots are passed in the order 2, 4, 1, 3, 5, so each cast must stay paired with its
        // matching base class parameter, or views land in the wrong fields or a cast throws
        // ClassCastException.
        super(null, view,
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (ImageView) bindings[3],
                (RecyclerView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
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
            // Any nonzero value keeps hasPendingBindings() true until the next executeBindings().
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
