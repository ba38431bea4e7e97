/*
 * Binds a layout of two Buttons, a RecyclerView and a Guideline, each looked up once through
 * mapBindings(). The constructor casts the slots into the base class fields, clears the root tag
 * and calls invalidateAll(); later passes only reset the flags.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * No bound expressions: executeBindings() only clears the flags, and onFieldChange() never marks anything dirty.
 */
public final class GuidedRecyclerBinding extends BaseRecyclerButtonsBinding {

    public static final android.util.SparseIntArray viewIdIndex;
    /**
     * Starts at -1, so the binding already counts as pending before invalidateAll() runs in the
     * constructor.
     */
    public long dirtyFlags = -1;

    static {
        viewIdIndex = new android.util.SparseIntArray();
        viewIdIndex.put(2131427660, 1);
        viewIdIndex.put(2131427442, 2);
        viewIdIndex.put(2131427706, 3);
        viewIdIndex.put(2131427893, 4);
    }

    public GuidedRecyclerBinding(android.view.View view) {
        // Five slots: 0 is the root ConstraintLayout, then the mapped ids fill 1 with the
        // RecyclerView, 2 and 3 with the Buttons and 4 with the Guideline.
        this(view, mapBindings(null, view, 5, null, viewIdIndex));
    }

    private GuidedRecyclerBinding(View view, Object[] bindings) {
        // bindings[2] becomes firstButton and bindings[3] secondButton, so swapping these casts
        // swaps the two buttons.
        super(view,
                (Button) bindings[2],
                (Button) bindings[3],
                (RecyclerView) bindings[1],
                null);
        // the guideline is only type-checked, it is not kept
        Guideline guideline = (Guideline) bindings[4];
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
            // Replaces the -1 from field initialisation. 0x2 keeps hasPendingBindings() true until executeBindings() runs.
            dirtyFlags = 0x2;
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
