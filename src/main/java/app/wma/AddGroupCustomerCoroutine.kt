/*
 * Resolves an optional customer id to a group check-in entry, marks it selected when the group
 * cannot be checked in and it is not the leader, logs an analytics event and hands it to the
 * adapter. A null id or any failed lookup leaves the adapter untouched.
 */
package app.wma

import android.util.Pair
import app.groupcheckin.GroupCheckInCustomer
import app.groupcheckin.toGroupCheckInCustomer
import app.ui.MultiTypeListAdapter
import com.talderix.gooutdoors.utilities.AppUtils

suspend fun GroupWMACheckInFragment.addGroupCustomer(
    customerId: Int?,
    adapter: MultiTypeListAdapter
) {
    // Holds at most one entry, because each call resolves a single id.
    val itemsToAdd = mutableListOf<GroupCheckInCustomer>()
    customerId?.let {
        dataManager.getCustomerByID(it)?.let { customer ->
            customer.toGroupCheckInCustomer(dataManager)?.let { newCustomer ->
                // Flag profiles other than the leader when the group can't be checked in
                if (!viewModel.canCheckInGroup() && !newCustomer.isGroupLeader) {
                    newCustomer.isSelected = true
                }

                itemsToAdd.add(newCustomer)

                AppUtils.logAnalyticsEvent(
                    "user_wma_group_profile",
                    Pair("cid", newCustomer.customerId)
                )
            }
        }
    }

    if (itemsToAdd.isNotEmpty()) {
        adapter.updateData(itemsToAdd)
    }
}
