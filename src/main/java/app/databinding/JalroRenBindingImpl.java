/*
 * Sets the text of emptyView to a history title chosen by the view model's swine mode.
 * executeBindings takes and clears dirtyFlags under the lock. When the low two bits are set and a
 * view model is present, it picks the title and calls AppUtils.logAnalyticsEvent once per pass.
 * With a null view model the text is set to null. No variables or fields are observed, and
 * invalidateAll is the only method here that sets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.JalroRenPageViewModel;
import com.talderix.gooutdoors.utilities.AppUtils;
import com.talderix.gooutdoors.utilities.ClassTag;
import com.talderix.gooutdoors.utilities.HarvestSubmissionHelper;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class JalroRenBindingImpl extends JalroRenPageBinding {
    public long dirtyFlags;
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        sViewIdMap.put(2131427929, 2);
        sViewIdMap.put(2131427931, 3);
    }

    public JalroRenBindingImpl(Object obj, View view, Spinner spinner, TextView textView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, spinner, textView, recyclerView, swipeRefreshLayout);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String str;
        boolean swineMode;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read after the lock is released. A view model assigned during or after this pass is used
        // only after the next invalidateAll.
        JalroRenPageViewModel jalroRenPageViewModel = this.viewModel;
        // Only the low two bits count. After invalidateAll stores 2, 2 & 3 = 2, so the title is recomputed.
        long maskedDirty = dirty & 3;
        if (maskedDirty == 0 || jalroRenPageViewModel == null) {
            str = null;
        } else {
            swineMode = jalroRenPageViewModel.getSwineMode();
            HarvestSubmissionHelper harvestSubmissionHelper = jalroRenPageViewModel.getSubmissionUtilities();
            // Example: after invalidateAll with swine mode on, the pass logs harvest_feral_history
            // and shows the feral swine title. With swine mode off, it logs harvest_history_tapped
            // and shows the harvest title.
            if (swineMode) {
                // Touches ClassTag before the analytics call.
                String tag = ClassTag.INSTANCE.getTAG();
                AppUtils.logAnalyticsEvent("harvest_feral_history");
                str = "Feral Swine Transport History";
            } else {
                String tag = ClassTag.INSTANCE.getTAG();
                AppUtils.logAnalyticsEvent("harvest_history_tapped");
                str = "Harvest History";
            }
        }
        // Skipped when no bit is set, so a pass with no pending work leaves the current text
        // unchanged.
        if (maskedDirty != 0) {
            TextViewBindingAdapter.setText(this.emptyView, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock that executeBindings and invalidateAll use.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
