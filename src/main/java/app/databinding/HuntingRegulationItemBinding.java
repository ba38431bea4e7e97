/*
 * Binds one row of a hunting regulations list. executeBindings takes the item at mPosition from
 * the view model's regulation list and writes its title and its modify date, parsed and then
 * formatted as a date, into two text views. The dirty bits are read and cleared under the same
 * lock that hasPendingBindings and invalidateAll use. No variables or observable fields are wired,
 * so mViewModel and mPosition are plain public fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talderix.gooutdoors.R;
import com.talderix.gooutdoors.models.HuntingRegulationsResponseItem;
import com.talderix.gooutdoors.modules.other.viewmodels.HuntingRegulationsViewModel;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/**
 * item_hunting_regulation_view: a handbook's title and last change date; the cover and the two
 * icons are set by MultiTypeListAdapter.
 */
public final class HuntingRegulationItemBinding extends RegulationsBinding {
    /**
     * Starting at -1 sets every bit, so a pass that runs before invalidateAll still does a full
     * bind.
     */
    public long mDirtyFlags = -1L;
    public HuntingRegulationsViewModel mViewModel;
    public Integer mPosition;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_view, 3);
        sViewsWithIds.put(R.id.icon_view3, 4);
        sViewsWithIds.put(R.id.icon_view2, 5);
    }

    public HuntingRegulationItemBinding(Object bindingComponent, @NonNull View root, @NonNull TextView titleText,
                                        @NonNull ImageView iconView, @NonNull ImageView iconView2,
                                        @NonNull ImageView iconView3, @NonNull CardView card,
                                        @NonNull TextView descriptionText) {
        super(bindingComponent, root, titleText, iconView, iconView2, iconView3, card, descriptionText);
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only bits 0 to 2 count. The 4 from invalidateAll falls inside this mask.
        if ((dirty & 7L) == 0) {
            return;
        }
        String title = null;
        String changed = null;
        HuntingRegulationsViewModel viewModel = mViewModel;
        List<HuntingRegulationsResponseItem> items = viewModel != null ? viewModel.getRegulations().getValue() : null;
        // A null mPosition unboxes to 0, so the first item is shown.
        int index = ViewDataBinding.safeUnbox(mPosition);
        // A null view model, a null list or an index past the end leaves both texts null, which
        // clears the views.
        if (items != null && index < items.size()) {
            HuntingRegulationsResponseItem item = items.get(index);
            title = item.getTitle();
            Date date = HuntingRegulationsViewModel.Companion.parseDigitsToDate(item.getModifyDate());
            // If parsing gives null, the date text stays null. Otherwise the date uses the default
            // style and locale.
            changed = date != null ? DateFormat.getDateInstance().format(date) : null;
        }
        TextViewBindingAdapter.setText(titleText, title);
        TextViewBindingAdapter.setText(descriptionText, changed);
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
