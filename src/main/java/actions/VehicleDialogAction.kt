package actions

import app.form.VehicleAdapter
import com.talderix.gooutdoors.models.CustomerWMAVehicles

/**
 * The "No" of the allocate-to-group dialog (kind 3): the picked vehicle goes to its own row only,
 * as it would without the dialog.
 */
class VehicleDialogAction(
    private val kind: Int,
    private val adapter: VehicleAdapter,
    private val vehicle: CustomerWMAVehicles,
) : () -> Unit {
    override fun invoke() {
        VehicleAdapter.applyVehicle(adapter, vehicle, true)
    }
}
