/*
 * Fills a feeding-forecast row with one day's date, moon phase and major and minor feeding times,
 * read from the view model at mPosition. The constructor gathers six views with mapBindings,
 * passes them up to MoonPhaseBinding and marks the binding dirty. executeBindings then clears the
 * flags under the lock and, if any of bits 1, 2 and 4 was set, writes all four texts. setVariable
 * accepts nothing, so mViewModel and mPosition are assigned directly as public fields and only
 * show after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talderix.gooutdoors.R;

import app.jalvanor.FeedingPageViewModel;
import com.talderix.gooutdoors.models.SolarLunarDayResponse;

/** item_feeding_view: one forecast day of FeedingPageViewModel at mPosition. */
public final class MoonPhaseItemBinding extends MoonPhaseBinding {
    public long mDirtyFlags = -1L;
    public FeedingPageViewModel mViewModel;
    public Integer mPosition;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The phase icon has no binding expression, so mapBindings finds it by this id and puts it
        // in slot 5. Slots 1 to 4 are the tagged texts and slot 0 is the root.
        sViewsWithIds.put(R.id.phase_icon, 5);
    }

    public MoonPhaseItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private MoonPhaseItemBinding(View root, Object[] bindings) {
        // The icon comes first in the parent's parameters, although it is the last slot.
        super(null, root, (ImageView) bindings[5], (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // The icon is not cleared here because it was found by id, not by a binding tag.
        dateText.setTag(null);
        phaseText.setTag(null);
        majorText.setTag(null);
        minorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 4 comes from invalidateAll, so every full invalidate reaches the writes below.
        if ((dirty & 7L) == 0) {
            return;
        }
        String date = null;
        String phase = null;
        String major = null;
        String minor = null;
        FeedingPageViewModel viewModel = mViewModel;
        // With no view model, all four texts are set to null, which clears any text left from an
        // earlier day.
        if (viewModel != null) {
            // A null mPosition unboxes to 0, so the first day is shown.
            SolarLunarDayResponse day = viewModel.getImageResource(ViewDataBinding.safeUnbox(mPosition));
            date = day.getDate();
            phase = day.getMoonPhase();
            // The periods are date-time ranges; only their times are shown.
            major = viewModel.stripDates(day.getMajor1period() + "  " + day.getMajor2period());
            minor = viewModel.stripDates(day.getMinor1period() + "  " + day.getMinor2period());
        }
        TextViewBindingAdapter.setText(dateText, date);
        TextViewBindingAdapter.setText(phaseText, phase);
        TextViewBindingAdapter.setText(majorText, major);
        TextViewBindingAdapter.setText(minorText, minor);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
