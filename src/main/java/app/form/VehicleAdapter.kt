package app.form

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.CustomerWMAVehicles
import com.talderix.gooutdoors.models.FormInformation
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.utilities.ListDiffCallback
import app.wma.CustomerWmaInfo
import app.databinding.VehicleQuestionBinding
import java.util.ArrayList
import app.forms.FormViewModel

/**
 * Shows one row per vehicle. applyVehicle writes the whole list back as the question's JSON
 * answer.
 */
class VehicleAdapter(
    val formInfo: FormInformation?,
    val question: FormQuestion?,
    val viewModel: FormViewModel,
    val groups: List<CustomerWmaInfo>?
) : RecyclerView.Adapter<VehicleViewHolder>() {

    @JvmField
    var vehicles: List<CustomerWMAVehicles> = emptyList()
    /**
     * Holds completed vehicles from the groups and from this list, one per plate number. Every
     * row's question view is offered this list.
     */
    var uniqueVehicles = emptyList<CustomerWMAVehicles>()
    var dialog: AlertDialog? =
        null // Declare a property to hold the dialog instance (to prevent NULL exception)
    private val realm = viewModel.storageService
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        val layoutInflater =
            LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<VehicleQuestionBinding>(
            layoutInflater,
            R.layout.group_vehicle_check_in_recycled_item,
            parent,
            false
        )
        return VehicleViewHolder(this, binding)
    }

    override fun getItemCount(): Int = vehicles.size

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        val cwmaVehicle = vehicles[position]
        val questionView = holder.binding.questionView
        // Rows are recycled, so old inputs are cleared before the new vehicle is bound.
        questionView.clearInputs()

        questionView.isEditing = true
        questionView.vehicles = uniqueVehicles

        // The row's group is the one whose id equals the vehicle's customerID. With no match it is
        // null and no title is set.
        val group = groups?.firstOrNull { it.id == cwmaVehicle.customerID }
        questionView.vehicleData = group
        questionView.selectedVehicle.setValue(cwmaVehicle)

        questionView.vehicleData?.let { data ->
            questionView.binding.firstText.text = "${data.name} : ${data.id}"
        }

        formInfo?.let { questionView.bindVehicle(it, question, cwmaVehicle) }

        // An attached view can find its lifecycle owner now. Otherwise the listener waits for
        // attachment.
        if (questionView.isAttachedToWindow) {
            val owners = questionView.findViewTreeLifecycleOwner()
            questionView.observeSelectedVehicle(owners,
                VehicleCallback(this, group, holder, questionView, 0)
            )
        } else {
            questionView.addOnAttachStateChangeListener(VehicleAttachListener(questionView, questionView, this, group, holder))
        }
    }

    fun setVehicles(vehiclesList: List<CustomerWMAVehicles>) {
        // The lists are compared by equals, so a new list with equal contents changes nothing.
        if (vehiclesList != vehicles) {
            val combinedArray = collectVehicles()
            var needsFullRefresh = false // Declare a variable for a full refresh

            // With no groups, uniqueVehicles keeps its old value and the diff path is always
            // taken.
            if (combinedArray != null) {
                val allVehicles = ArrayList(combinedArray)  // Create a new modifiable list from the existing array
                // Group vehicles come first, so on a plate clash compared ignoring case (e.g.
                // "ABC1" and "abc1") distinctBy keeps the group's entry. All vehicles with a null
                // plate collapse into one.
                allVehicles.addAll(vehiclesList.filter { it.isCompleted })

                // Dedup vehicles by plate number
                val uniqueVehiclesList = allVehicles.distinctBy { it.plateNumber?.lowercase() }

                // Compare the current list of (managed) vehicles with the new list
                if (!uniqueVehicles.containsAll(uniqueVehiclesList)) {
                    // Every row shows the whole uniqueVehicles list, so any vehicle that is new
                    // there forces a full rebind. Removals alone go through the diff.
                    needsFullRefresh = true // Mark for a full refresh
                }

                uniqueVehicles = uniqueVehiclesList // Update the list
            }

            // If we need a full refresh, notify the entire dataset change
            if (needsFullRefresh) {
                vehicles = vehiclesList // Set the new list
                notifyDataSetChanged() // Full refresh
            } else {
                // The diff is computed against the old list. vehicles is swapped before dispatch,
                // so getItemCount already reports the new size during the updates.
                val diffCallback = ListDiffCallback(vehicles, vehiclesList, 1)
                val diff = DiffUtil.calculateDiff(diffCallback)
                vehicles = vehiclesList // Update vehicles list
                diff.dispatchUpdatesTo(this) // Dispatch the calculated updates
            }
        }
    }

    /**
     * Returns null only when groups is null. A group with no vehicles adds nothing.
     */
    fun collectVehicles(): ArrayList<CustomerWMAVehicles>? {
        return groups?.let { customerGroups ->
            val allVehicles = customerGroups.flatMap { customer ->
                // Prepared unmanaged copies of the group's vehicles are collected
                customer.vehicles?.map { vehicle ->
                    realm.unmanagedCopy(vehicle).apply {
                        customerName = customer.name
                        registeringCustomerID = customer.id
                        customerID = customer.id
                        save = true
                    }
                } ?: emptyList()  // Provide a default value
            }
            ArrayList(allVehicles)
        }
    }

    companion object {
        fun applyVehicle(parent: VehicleAdapter, vehicle: CustomerWMAVehicles?, forceRefresh: Boolean) {
            // Update the matching element in a copy of parent.vehicles
            val list = ArrayList(parent.vehicles)
            // Matching is by customerID, not vehicle ID, so only the first vehicle of that
            // customer is replaced. A null vehicle gives -1.
            val index = list.indexOfFirst { vehicle != null && it.customerID == vehicle.customerID }
            // An incomplete vehicle never replaces an entry, but the list is still written below.
            if (vehicle != null && index != -1 && vehicle.isCompleted) {
                list[index] = vehicle
            }
            // Depending on whether the vehicle is completed or should be saved, update the adapter's list
            if (((vehicle != null && vehicle.isCompleted) || (vehicle != null && vehicle.save)) && forceRefresh) {
                parent.setVehicles(list)
            } else {
                parent.vehicles = list
            }

            // Persist JSON string representation into viewModel answer if we have a question
            parent.question?.let { question ->
                val jsonStr = CustomerWMAVehicles.toJSONFromList(list)
                // The whole list is stored as the answer every time, even when no entry was
                // replaced.
                parent.viewModel.applyAnswer(question, jsonStr)
            }
        }
    }
}
