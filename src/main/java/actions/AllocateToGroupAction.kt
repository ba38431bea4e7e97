package actions

import app.form.VehicleAdapter
import com.talderix.gooutdoors.models.CustomerWMAVehicles

/**
 * The "Yes" of the allocate-to-group dialog: every row of the group gets a copy of the picked
 * vehicle, registered to that row's customer, and the list is stored as the question's answer.
 */
class AllocateToGroupAction(
    private val adapter: VehicleAdapter,
    private val vehicle: CustomerWMAVehicles,
) : () -> Unit {
    override fun invoke() {
        for (row in adapter.vehicles) {
            val copy = adapter.viewModel.storageService.unmanagedCopy(vehicle).apply {
                customerID = row.customerID
                registeringCustomerID = row.customerID
                customerName = row.customerName
            }
            VehicleAdapter.applyVehicle(adapter, copy, true)
        }
    }
}
