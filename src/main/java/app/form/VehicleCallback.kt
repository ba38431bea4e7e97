/*
 * Handles a vehicle selected in a VehicleRegistrationQuestionView. An entry counts as brand new
 * when no vehicle in the adapter's list shares its ID. When a group leader picks a completed,
 * brand-new vehicle belonging to the leader's own group, it asks whether to allocate the vehicle
 * to all members, keeping the dialog in adapter.dialog so only one such dialog shows at a time.
 * Otherwise it posts a DeferredRunnable to the view's queue, which applies the entry to the
 * adapter.
 */
package app.form

import actions.AllocateToGroupAction
import actions.VehicleDialogAction
import android.app.AlertDialog
import android.content.Context
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.CustomerWMAVehicles
import com.talderix.gooutdoors.views.VehicleRegistrationQuestionView
import app.wma.CustomerWmaInfo

class VehicleCallback(
    val adapter: VehicleAdapter,
    val group: CustomerWmaInfo?,
    val holder: VehicleViewHolder,
    val questionView: VehicleRegistrationQuestionView,
    val index: Int
): (Any?) -> Unit  {
    override fun invoke(picked: Any?) {
        val entry = picked as CustomerWMAVehicles?
        var brandNew: Boolean = true // Initialize variable to keep track of whether entry is brand new or not (created)
        // A null entry counts as brand new only if no listed vehicle has a null ID.
        if (adapter.vehicles.firstOrNull { it.getID() == entry?.getID() } == null) {
            brandNew = true
        } else {
            brandNew = false
        }

        if (group != null && group.isGroupLeader && entry != null) {
            if (group.id == entry.customerID && entry.isCompleted && brandNew) {
                // If a dialog is already showing, this call returns without applying the entry.
                if (adapter.dialog != null && adapter.dialog!!.isShowing){
                    return
                }
                val context: Context = holder.binding.root.context
                val positiveListener = AllocateToGroupAction(adapter, entry)
                val negativeListener = VehicleDialogAction(3, adapter, entry)
                val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                builder.setTitle("Attention")
                builder.setMessage("Would you like to allocate this vehicle to all members of the group?")
                builder.setPositiveButton("Yes", DialogClickListener(positiveListener, 0))
                builder.setNegativeButton("No", DialogClickListener(negativeListener, 1))
                val dialog = builder.create()
                adapter.dialog = dialog
                dialog.show()
                return
            }
        }

        val applyJob = DeferredRunnable(adapter, entry, brandNew)
        questionView.post(applyJob)
    }

}
