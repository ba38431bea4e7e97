package app.license

import com.talderix.gooutdoors.models.Customer

/** Marks the given customer as the primary user. */
class LicenseListSetPrimaryUserJob(
    private val fragment: LicenseListFragment,
    private val customer: Customer,
) {

    suspend fun run() {
        fragment.dataManager.setPrimaryUser(customer.id!!)
    }
}
