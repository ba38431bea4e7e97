/*
 * Binds the view model's location-text LiveData into messageText and rebinds whenever that
 * LiveData changes. executeBindings registers the LiveData under local field 0, and onFieldChange
 * sets bit 0x1 when that registration reports field 0. invalidateAll sets 0x4, and both bits fall
 * within the 0x7 mask, so either one causes the value to be re-read and the text to be set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.jalvanor.FeedingPageViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ListBindingImpl extends ListBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Bit 0x1 comes from onFieldChange and bit 0x4 from invalidateAll; executeBindings treats any
     * bit within 0x7 as a reason to rebind.
     */
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(2131427794, 2);
        VIEW_IDS.put(2131427348, 3);
    }

    public ListBindingImpl(View root, Button submitButton, TextView messageText, RecyclerView list,
                           Object bindingComponent) {
        super(root, submitButton, messageText, list, bindingComponent);
    }

    /**
     * Local field 0 is the id that executeBindings passes to updateLiveDataRegistration together with locationText, and only its field 0
     * marks bit 0x1. The cast runs before the fieldId check.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean result = false;
        if (localFieldId != 0) {
            return false;
        }

        final MutableLiveData locationText = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                result = true;
            }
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

    /**
     * 0x4 falls inside the 0x7 mask in executeBindings, so the first execution re-registers locationText and
     * sets the text.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        String text = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock, so changes that arrive
            // during binding are kept for the next pass.
            mDirtyFlags = 0L;
        }

        final FeedingPageViewModel viewModel = this.viewModel;
        final boolean invalidate = (dirtyFlags & 0x7L) != 0L;

        if (invalidate) {
            // With no view model, null is registered, which stops observing whatever LiveData
            // local field 0 held before, and the text stays null.
            final MutableLiveData liveData = viewModel != null ? viewModel.getLocationText() : null;
            // The LiveData is registered before its value is read, so later updates to it call
            // onFieldChange with local field 0.
            super.updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                // The value is cast to String; a LiveData that has no value yet yields null text.
                text = (String) liveData.getValue();
            }
        }

        // This uses the same mask as the read above, so the text is set exactly when the LiveData
        // was re-read; for example, flags of 0x1 give 0x1 & 0x7 = 0x1, so both steps run.
        if ((dirtyFlags & 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so viewModel is not set through this method.
        return false;
    }
}
