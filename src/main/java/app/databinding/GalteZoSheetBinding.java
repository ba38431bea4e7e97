/*
 * Binds a bottom-sheet layout whose TextView shows the current question's label, with a fixed
 * prompt when there is no label. mapBindings() scans the view tree once into four slots, and the
 * constructor clears the binding tags and calls invalidateAll(). executeBindings() later reads the
 * view model and writes the text whenever bit 0x1 or 0x2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talderix.gooutdoors.models.FormQuestion;
import com.talderix.gooutdoors.modules.forms.viewmodels.GalteZoBottomSheetDialogViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class GalteZoSheetBinding extends GalteZoBinding {

    /**
     * Only slots 2 and 3 are found by id; slots 0 and 1, the root and the label, are the ones
     * whose tags the constructor clears.
     */
    public static final android.util.SparseIntArray viewIdIndex;
    public long dirtyFlags = -1;

    static {
        viewIdIndex = new android.util.SparseIntArray();
        viewIdIndex.put(2131427661, 2);
        viewIdIndex.put(2131428315, 3);
    }

    public GalteZoSheetBinding(android.view.View view) {
        // Four slots: 0 is the root ConstraintLayout, 1 the label TextView, 2 the RecyclerView and
        // 3 the Button, matching the casts in the private constructor.
        this(view, mapBindings(null, view, 4, null, viewIdIndex));
    }

    private GalteZoSheetBinding(View view, Object[] bindings) {
        super(view, (Button) bindings[3], (TextView) bindings[1], (RecyclerView) bindings[2], null);
        emptyText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a bit raised while this pass runs is kept for
        // the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelQuestionLabel;

        GalteZoBottomSheetDialogViewModel viewModel = this.viewModel;

        // Example: with a view model whose getQuestion() returns null, the text becomes the fixed
        // prompt; with a null viewModel the text is set to null, not to the prompt.
        if ((dirtyFlags & 0x3) != 0 && viewModel != null) {

            FormQuestion viewModelQuestion = viewModel.getQuestion();

            viewModelQuestionLabel = viewModelQuestion != null ? viewModelQuestion.getLabel() : null;
            if (viewModelQuestionLabel == null) {
                viewModelQuestionLabel = "Add/Edit Additional Questions";
            }
        } else {
            viewModelQuestionLabel = null;
        }

        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, viewModelQuestionLabel);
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
            // 0x2 lies inside the 0x3 mask tested in executeBindings(), so this forces the label to be rebound.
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
