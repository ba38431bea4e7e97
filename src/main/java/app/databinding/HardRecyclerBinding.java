/*
 * Binds a list screen that embeds one included summary binding and forwards each lifecycle step to
 * it. invalidateAll() resets both bindings, executeBindings() clears this binding's flags and then
 * runs the summary's, and hasPendingBindings() reports work left in either. A property change on
 * the summary reaches onFieldChange() as local field 0 and marks bit 0x1.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public final class HardRecyclerBinding extends DetailBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray viewIdIndex;
    /**
     * Starts at 0 and the constructor does not call invalidateAll(), so until this binding is
     * invalidated any pending work reported comes from the summary.
     */
    public long dirtyFlags;

    static {
        // Ten binding slots; the include recorded at index 0 puts its binding in slot 1, and
        // viewIdIndex fills slots 2 to 9.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0,
                new String[]{"hard_hard_recycler_view_item"},
                new int[]{1},
                new int[]{2131624077});
        viewIdIndex = new android.util.SparseIntArray();
        viewIdIndex.put(2131427910, 2);
        viewIdIndex.put(2131427948, 3);
        viewIdIndex.put(2131427898, 4);
        viewIdIndex.put(2131427947, 5);
        viewIdIndex.put(2131428275, 6);
        viewIdIndex.put(2131427897, 7);
        viewIdIndex.put(2131427911, 8);
        viewIdIndex.put(2131427899, 9);
    }

    public HardRecyclerBinding(Object bindingComponent, android.view.View view, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, android.widget.ImageView hardIcon, androidx.recyclerview.widget.RecyclerView hardsList, android.widget.TextView hardsMessage, android.widget.TextView hardsTitle, android.widget.ImageView iwLogo, SummaryBinding summary) {
        // The views and the summary binding are passed in directly; includedLayouts and
        // viewIdIndex are not read in this constructor.
        super(bindingComponent,
                view,
                constraintLayout,
                hardIcon,
                hardsList,
                hardsMessage,
                hardsTitle,
                iwLogo,
                summary);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

        // This binding's own flags are cleared first, and then executeBindingsOn() runs the included
        // summary binding.
        executeBindingsOn(includedBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when this binding's own flags are set or summary.hasPendingBindings() returns true.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        // The summary is reset before requestRebind() is called on this binding.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeSummary((SummaryBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeSummary(SummaryBinding Summary, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and leaves the flags as
        // they are.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
