/*
 * A concrete binding for a portal list item. It locates its views with mapBindings, writes the
 * view model's title for the current position into two text views, and routes clicks on two images
 * to the view model. invalidateAll sets flag 0x4, and executeBindings copies and clears the flags
 * under the lock, then binds the text and attaches the listeners according to which bits are set.
 * onClick passes the current position to the view model's selected-pin value or error-message
 * value, depending on the listener id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import listener.ClickHandler;
import listener.ClickListener;
import app.portal.PortalViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemBindingImpl extends ItemBindingBase implements ClickHandler {

    /**
     * Maps view ids to array slots 5 to 10; slots 0 to 4 are the views whose tags the constructor
     * clears.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Overwritten with 0x4 by the invalidateAll call at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    /**
     * Listener ids 1 and 2 select the branch taken in onClick, and each listener is given this
     * binding as its handler.
     */
    public final ClickListener firstListener;
    public final ClickListener secondListener;

    static {
        VIEW_IDS.put(2131428303, 5);
        VIEW_IDS.put(2131428023, 6);
        VIEW_IDS.put(2131428304, 7);
        VIEW_IDS.put(2131428103, 8);
        VIEW_IDS.put(2131428271, 9);
        VIEW_IDS.put(2131428561, 10);
    }

    public ItemBindingImpl(View root) {
        // mapBindings fills an 11-slot array, using VIEW_IDS for indexes 5 to 10, and the array is
        // handed to the private constructor, which casts each slot to its view type.
        this(root, mapBindings(null, root, 11, null, VIEW_IDS));
    }

    private ItemBindingImpl(View root, Object[] bindings) {
        super(null, root,
                (ImageView) bindings[6],
                (ImageView) bindings[4],
                (ImageView) bindings[3],
                (ProgressBar) bindings[8],
                (TextView) bindings[2],
                (TextView) bindings[9],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[7],
                (TextView) bindings[1],
                (TextView) bindings[10]);

        // The tags that marked these views for mapBindings are cleared once the views are held in
        // fields.
        imageThree.setTag(null);
        imageTwo.setTag(null);
        titleText.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        labelText.setTag(null);
        // Listeners are created after the views are in place and before invalidateAll, so the first execution
        // can attach them.
        setRootTag(root);

        this.firstListener = new ClickListener(this, 1);
        this.secondListener = new ClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean result;
        // No local field ids are registered, so every change report returns false.
        switch (localFieldId) {
            default:
                result = false;
                break;
        }

        return result;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed, so any earlier bits are replaced; 0x4 is the
            // only bit that executeBindings uses to attach the listeners.
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        String name = null;

        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // binding sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final Integer pos = position;
        final PortalViewModel viewModel = this.viewModel;

        // After invalidateAll the flags are 0x4, and 0x4 & 0x7 is nonzero, so the title is bound on the first
        // pass along with the listeners.
        final boolean hasPosition = (dirtyFlags & 0x7L) != 0L;

        if (hasPosition) {
            // safeUnbox turns a null position into 0, so when no position is set the title for
            // index 0 is requested.
            final int posValue = safeUnbox(pos);
            // With no view model, name stays null, and null is passed to both text views.
            name = viewModel != null ? viewModel.titleAt(posValue) : null;
        }

        // Listeners are attached only on the full rebind that invalidateAll requests, not on later partial
        // updates.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.imageThree.setOnClickListener(this.secondListener);
            this.imageTwo.setOnClickListener(this.firstListener);
        }

        if (hasPosition) {
            // titleText and labelText both receive the same name.
            TextViewBindingAdapter.setText(this.titleText, name);
            TextViewBindingAdapter.setText(this.labelText, name);
        }
    }

    @Override
    public final void onClick(int i) {
        // The position and view model are read when the click happens, not when the binding runs,
        // so a click uses the values most recently assigned to the fields.
        final Integer pos;
        final PortalViewModel viewModel;

        switch (i) {
            // Id 1 comes from firstListener, which is attached to imageTwo.
            case 1:
                pos = this.position;
                viewModel = this.viewModel;

                if (viewModel != null) {
                    // The boxed position is passed as it is, so it may be null.
                    viewModel.getSelectedPin().setValue(pos);
                }

                break;
            // Id 2 comes from secondListener, which is attached to imageThree; any other id does
            // nothing.
            case 2:
                pos = this.position;
                viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.getErrorMessage().setValue(pos);
                }

                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the viewModel and position fields are not filled through
        // this method.
        return false;
    }
}
