/*
 * Fills the title view of the update page from config. executeBindings() takes and clears
 * dirtyFlags, then walks from config to general settings, updates and labels, and writes the
 * forced title. It writes null when any link in that chain is missing. invalidateAll() sets the
 * bit that triggers this walk and schedules the rebind. setVariable() accepts nothing and no field
 * is observed, so a changed config shows only after invalidateAll() is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talderix.gooutdoors.models.Config;
import com.talderix.gooutdoors.models.GeneralSetting;
import com.talderix.gooutdoors.models.UpdateLabels;
import com.talderix.gooutdoors.models.Updates;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class UpdateBannerBindingImpl extends UpdateBannerBinding {
    /**
     * Five view ids, mapped to slots 2 through 6. Slot 1 has no entry.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428565, 2);
        viewsWithIds.put(2131428566, 3);
        viewsWithIds.put(2131428568, 4);
        viewsWithIds.put(2131428563, 5);
        viewsWithIds.put(2131428564, 6);
    }

    /**
     * Only forwards the views. dirtyFlags stays 0, so the title stays unset until invalidateAll()
     * schedules a rebind.
     */
    public UpdateBannerBindingImpl(Object obj, View view, Button button, TextView textView, TextView textView2, Button button2) {
        super(obj, view, button, textView, textView2, button2);
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            // Reading and zeroing in one locked step lets an invalidation that arrives during the
            // update set new bits for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Config config = this.config;
        // Mask 3 covers bits 1 and 2. invalidateAll() sets bit 2, so a full rebind always refreshes the title.
        if ((j & 3) != 0) {
            // Example: if config has general settings but no updates, then updates and labels are
            // both null, str stays null, and the title is set to null.
            GeneralSetting generalSettings = config != null ? config.getGeneralSettings() : null;
            Updates updates = generalSettings != null ? generalSettings.getUpdates() : null;
            UpdateLabels labels = updates != null ? updates.getLabels() : null;
            if (labels != null) {
                str = labels.getForcedTitle();
            } else {
                str = null;
            }
        } else {
            str = null;
        }
        if ((j & 3) != 0) {
            // titleView is the only view executeBindings() writes.
            TextViewBindingAdapter.setText(((UpdateBannerBinding) this).titleView, str);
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
            this.dirtyFlags = 2;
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
