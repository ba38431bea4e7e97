/*
 * Concrete binding for a report form layout, built on ProductDetailBinding. Its id table maps
 * fifteen view ids to slots 1 through 15. The constructor passes thirteen views straight to the
 * base and keeps none itself. Binding work here consists only of managing one long flag under the
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talderix.gooutdoors.R;
import com.talderix.gooutdoors.views.ObservableWebView;
import com.google.android.material.button.MaterialButton;

/**
 * This binding declares no variables. Its one dirty bit, 1, is set by invalidateAll and cleared by executeBindings.
 */
public final class ReportFormBinding extends ProductDetailBinding {
    public static final SparseIntArray viewIdsByKey;
    public long dirtyFlags;

    static {
        // Ids are entered in the order listed and take slots 1 through 15. A mapper reading this
        // table gets the views at these indexes.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsByKey = sparseIntArray;
        sparseIntArray.put(R.id.headerDateText, 1);
        sparseIntArray.put(R.id.headerStatusText, 2);
        sparseIntArray.put(R.id.headerTitleText, 3);
        sparseIntArray.put(R.id.headerValueText, 4);
        sparseIntArray.put(R.id.logoImage, 5);
        sparseIntArray.put(R.id.metaPrimaryLabelText, 6);
        sparseIntArray.put(R.id.metaPrimaryValueText, 7);
        sparseIntArray.put(R.id.footerContainer, 8);
        sparseIntArray.put(R.id.metaSecondaryLabelText, 9);
        sparseIntArray.put(R.id.metaSecondaryValueText, 10);
        sparseIntArray.put(R.id.footerLeftText, 11);
        sparseIntArray.put(R.id.footerRightLabel, 12);
        sparseIntArray.put(R.id.footerRightValue, 13);
        sparseIntArray.put(R.id.detailsList, 14);
        sparseIntArray.put(R.id.summaryText, 15);
    }

    /**
     * The thirteen views reach ProductDetailBinding by position. Several share a type (ImageView,
     * TextView, RecyclerView), so a swap compiles without error.
     */
    public ReportFormBinding(Object bindingComponent, View view, MaterialButton button, ImageView image, TextView text, RecyclerView list, ImageView secondImage, ImageView thirdImage, TextView secondText, TextView thirdText, TextView fourthText, RecyclerView secondList, ImageView fourthImage, ObservableWebView webView, TextView fifthText) {
        // Unlike ItemLabelBinding, this constructor does not call invalidateAll, so dirtyFlags starts at 0.
        super(bindingComponent, view, button, image, text, list, secondImage, thirdImage, secondText, thirdText, fourthText, secondList, fourthImage, webView, fifthText);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass: with no variables there are no view values to
            // set.
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write, so a
            // reset in progress is not seen half-done.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // The flag is written under the lock, and requestRebind is called after the lock is released.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change report is refused with false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false; nothing is stored.
        return false;
    }
}
