/*
 * Fills wmaInfo with vehicle and name data for the group before the group check-in page is shown.
 * When logged out it clears the group data. Otherwise it merges the checked-in member ids with the
 * leader's id. Members missing from local storage are fetched remotely and the rest are read
 * locally. Both paths end by running ShowGroupCheckPageAction on the main dispatcher.
 */
package app.wma

import app.groupcheckin.GroupCheckInCustomer
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.CustomerDemographicResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GroupWMACheckInFragment.loadCustomers(isLoggedIn: Boolean): Unit {
    if (!isLoggedIn) {
        wmaInfo.groupInformation = null
        wmaInfo.allCustomerInfo = mutableListOf()
        withContext(Dispatchers.Main) {
            ShowGroupCheckPageAction(this@loadCustomers).execute()
        }
        return
    }
    val allCustomers = dataManager.customers.customerList
    // The leader is one of the group too (the vehicle assignment lists the leader's vehicles).
    val existingGroupCustomerIds = viewModel.getCheckedInMembers()?.map(GroupCheckInCustomer::customerId)?.plus(wmaInfo.customerId)?.distinct()
    wmaInfo.groupInformation = viewModel.getPendingMemberIds()

    // Group members that are not stored locally
    val newlyLinkedCustomerIds = existingGroupCustomerIds?.minus(allCustomers.mapNotNull(Customer::id).toSet())
    // Group members that are stored locally
    val newlyLinkedGroupCustomerIds = newlyLinkedCustomerIds?.let { existingGroupCustomerIds!!.minus(it.toSet()) }

    val mainActivity = activity as MainActivity

    mainActivity.startSecondarySync()

    // The requests run one after another and each is awaited before the next starts; ids with no
    // response are dropped.
    val newlyLinkedCustomers = newlyLinkedCustomerIds?.mapNotNull { cid ->
        val customer = licenseService.getCustomerDemographicsAsync(cid)?.await() as CustomerDemographicResponse?
        customer?.let {
            CustomerWmaInfo(
                vehicles = customer.vehicles,
                id = cid,
                name = customer.fullName()
            )
        }
    }

    (activity as MainActivity).launchSyncCoroutine()

    val existingGroupCustomers = newlyLinkedGroupCustomerIds?.mapNotNull {
        dataManager.getCustomerByID(it)?.let {
            CustomerWmaInfo(
                vehicles = it.customerVehicles,
                id = it.id!!,
                name = it.fullName()
            )
        }
    }
    // Remote members come first, then local ones; a null checked-in list leaves allCustomerInfo
    // null.
    wmaInfo.allCustomerInfo = newlyLinkedCustomers?.toMutableList()?.apply {
        existingGroupCustomers?.let { addAll(it) }
    }

    withContext(Dispatchers.Main) {
        ShowGroupCheckPageAction(this@loadCustomers).execute()
    }
    return
}
