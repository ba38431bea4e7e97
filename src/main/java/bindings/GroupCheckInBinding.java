/*
 * Holds the views of the group WMA check-in layout and runs a binding's dirty-flag cycle with
 * nothing to bind. invalidateAll marks the binding dirty and asks for a rebind, and
 * executeBindings clears the flag. hasPendingBindings therefore reports true from construction or
 * invalidation until the next executeBindings. Inflation goes through DataBindingUtil for this
 * layout.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talderix.gooutdoors.R;

/**
 * Binding of fragment_group_w_m_a_check_in: the member list, the vehicle spinner with its message,
 * and the add-member and check-in buttons. No expressions are bound.
 */
public class GroupCheckInBinding extends ViewDataBinding {
    /**
     * Maps each view id the binding exposes to an index number.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vehicle_msg, 1);
        sViewsWithIds.put(R.id.vehicle, 2);
        sViewsWithIds.put(R.id.add_member_btn, 4);
        sViewsWithIds.put(R.id.rv_customer, 6);
        sViewsWithIds.put(R.id.check_in_btn, 7);
    }

    public final TextView vehicleMsg;
    public final Button addMemberBtn;
    public final Button checkInBtn;
    public final RecyclerView rvCustomer;
    public final Spinner vehicle;

    /**
     * Starts at -1, with every bit set, so a new binding reports pending bindings until
     * executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public GroupCheckInBinding(Object bindingComponent, View root, TextView vehicleMsg, Button addMemberBtn,
                               Button checkInBtn, RecyclerView rvCustomer, Spinner vehicle) {
        super(bindingComponent, root, 0);
        this.vehicleMsg = vehicleMsg;
        this.addMemberBtn = addMemberBtn;
        this.checkInBtn = checkInBtn;
        this.rvCustomer = rvCustomer;
        this.vehicle = vehicle;
    }

    public static GroupCheckInBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_group_w_m_a_check_in, root, attachToRoot);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
            mDirtyFlags = 1L;
        }
        // Called after the lock is released. The rebind it schedules ends in executeBindings,
        // which clears the flag again.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every set is refused.
        return false;
    }
}
