/*
 * Syncs one group member's customer id through the fragment's data sync service under the group
 * check-in worker tag; it must run in a coroutine.
 */
package app.wma

import app.groupcheckin.GroupCheckInCustomer

class SyncNewCustomerAction(
    private val fragment: GroupWMACheckInFragment,
    private val member: GroupCheckInCustomer,
) {
    suspend fun execute() {
        fragment.dataSyncService.syncNewCustomer(
            member.customerId,
            tag = "APIWorker_GroupCheckinTag",
        )
    }
}
