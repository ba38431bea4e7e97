/*
 * Reports a my_licenses event for the customer through CustomerEventTracker, with the production
 * customer ids and the test-mode flag from the fragment's data manager.
 */
package app.license

import analytics.CustomerEventTracker
import com.talderix.gooutdoors.models.Customer

/** Sends the customer's licenses for the "my_licenses" page. */
class ScheduleCallbackJob(
    private val fragment: LicenseListFragment,
    private val customer: Customer,
) {

    suspend fun run() {
        val prodCustomerIds = fragment.dataManager.getProdCustomerIds()
        CustomerEventTracker.trackEvent("my_licenses", prodCustomerIds, customer, fragment.dataManager.isTestMode())
    }
}
