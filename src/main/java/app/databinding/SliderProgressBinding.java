package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.talderix.gooutdoors.R;
import com.google.android.material.slider.Slider;

public final class SliderProgressBinding extends SliderPagerBinding {
    public static final SparseIntArray viewIdsByKey;
    /**
     * Starts with all bits set. The constructor's call to invalidateAll then leaves it at 1.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsByKey = sparseIntArray;
        sparseIntArray.put(R.id.titleText, 1);
        sparseIntArray.put(R.id.subtitleText, 2);
        sparseIntArray.put(R.id.valueSlider, 3);
        sparseIntArray.put(R.id.valueLabel, 4);
        sparseIntArray.put(R.id.pager, 5);
        sparseIntArray.put(R.id.progressBar, 6);
        sparseIntArray.put(R.id.ivfullscreen, 7);
        sparseIntArray.put(R.id.progressLabel, 8);
    }

    public SliderProgressBinding(View view) {
        // Nine slots: the root ConstraintLayout at 0 and eight mapped views at 1 through 8.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 9, null, viewIdsByKey));
    }

    // Receives the views mapped from the layout before the superclass is built
    private SliderProgressBinding(View view, Object[] bindings) {
        // The slots go to the base by position, in the order 6, 4, 2, 3, 1, 5, 7, 8. Any change to the
        // id table must be matched in these indexes.
        super(null, view, (TextView) bindings[6], (TextView) bindings[4], (Slider) bindings[2], (TextView) bindings[3], (ViewPager2) bindings[1], (ProgressBar) bindings[5], (ImageView) bindings[7], (TextView) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Runs last, after the fields are set and the view has been passed to setRootTag.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
