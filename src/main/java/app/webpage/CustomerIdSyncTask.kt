package app.webpage

import com.talderix.gooutdoors.models.Customer
import kotlinx.coroutines.CoroutineScope

/** Remembers the given customer id on the fragment and syncs that customer. */
fun customerIdSyncTask(
    fragment: WebPageFragment,
    customerId: Int?
): suspend CoroutineScope.() -> Unit = {
    if (customerId != null) {
        // A null id leaves the fragment unchanged and syncs nothing. Otherwise a customer carrying
        // only the id is synced.
        fragment.customerId = customerId
        val customerData = Customer()
        customerData.id = customerId
        fragment.dataSyncService.syncNewCustomer(customerData.id, tag = "APIWorker_WebPageTag")
    }
}
