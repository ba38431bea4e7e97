package app.wma

import app.groupcheckin.GroupCheckInCustomer
import com.talderix.gooutdoors.models.Customer

class SyncNewCustomerAction(
    private val fragment: GroupWMACheckInFragment,
    private val member: GroupCheckInCustomer,
) {
    suspend fun execute() {
        // Only the id is set on the Customer passed to the sync; its other fields keep their
        // defaults.
        fragment.dataSyncService.syncNewCustomer(
            Customer().apply {
                id = member.customerId
            },
            tag = "APIWorker_GroupCheckinTag",
        )
    }
}
