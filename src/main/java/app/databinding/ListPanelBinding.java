package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talderix.gooutdoors.R;

/**
 * Only the RecyclerView is mapped, at slot 1.
 */
public final class ListPanelBinding extends ListContainerBinding {
    public static final SparseIntArray viewIdsByKey;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsByKey = sparseIntArray;
        sparseIntArray.put(R.id.recyclerView, 1);
    }

    public ListPanelBinding(Object bindingComponent, View view, RelativeLayout relativeLayout, RecyclerView recyclerView) {
        super(bindingComponent, view, relativeLayout, recyclerView);
    }

    @Override // androidx.databinding.f_2
    public void H() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.f_2
    public boolean L() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.f_2
    public void N() {
        synchronized (this) {
            // Sets bit 2. Bit 1 is never set, because Q ignores every change.
            this.dirtyFlags = 2;
        }
        S();
    }

    @Override // androidx.databinding.f_2
    public boolean Q(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
