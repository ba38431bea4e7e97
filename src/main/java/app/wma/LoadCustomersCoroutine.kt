package app.wma

import app.groupcheckin.GroupCheckInCustomer
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.Customer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * When logged out, group data is cleared, yet the main-thread WaypointSaveCoroutine step still
 * runs before returning.
 */
suspend fun GroupWMACheckInFragment.loadCustomers(isLoggedIn: Boolean): Unit {
    if (!isLoggedIn) {
        wmaInfo.groupInformation = null
        wmaInfo.allCustomerInfo = listOf()
        withContext(Dispatchers.Main) {
            WaypointSaveCoroutine(this@loadCustomers)
        }
        return
    }
    val allCustomers = customerRepository.customers.customerList
    val existingGroupCustomerIds = viewModel.groupItems?.map(GroupCheckInCustomer::customerId)
    wmaInfo.groupInformation = viewModel.groupInformation

    // Group members that are not stored locally
    val newlyLinkedCustomerIds = existingGroupCustomerIds?.minus(allCustomers.map(Customer::getId).toSet())
    // Group members that are stored locally
    val newlyLinkedGroupCustomerIds = newlyLinkedCustomerIds?.let { existingGroupCustomerIds!!.minus(it.toSet()) }

    val mainActivity = activity as MainActivity

    mainActivity.startSecondarySync()

    // Only members missing locally are fetched. A null request or null result drops that id.
    val newlyLinkedCustomers = newlyLinkedCustomerIds?.mapNotNull { cid ->
        val customer = customerDataService.getCustomerDemographicsAsync(cid)?.await()
        customer?.let {
            CustomerWmaInfo(
                vehicles = customer.vehicles,
                cid = cid,
                vehicleStale = false,
                fullName = customer.fullName()
            )
        }
    }

    (activity as MainActivity).launchSyncCoroutine()

    val existingGroupCustomers = newlyLinkedGroupCustomerIds?.mapNotNull {
        customerRepository.getCustomerByID(it)?.let {
            CustomerWmaInfo(
                vehicles = it.customerVehicles,
                cid = it.id,
                vehicleStale = false,
                fullName = it.fullName()
            )
        }
    }
    // Fetched customers come first, then local ones. The result is null when groupItems was null.
    wmaInfo.allCustomerInfo = newlyLinkedCustomers?.toMutableList()?.apply {
        existingGroupCustomers?.let { addAll(it) }
    }

    withContext(Dispatchers.Main) {
        WaypointSaveCoroutine(this@loadCustomers)
    }
    return
}
