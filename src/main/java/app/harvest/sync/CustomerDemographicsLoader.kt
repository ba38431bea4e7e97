/*
 * Finds the local customer for an encrypted id and saves demographics fetched from the customer
 * service onto it. Decryption, Int parsing and the local lookup all run before the network call,
 * so a failure in any of them returns null without calling the service.
 */
package app.harvest.sync

import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.CustomerDemographicResponse
import com.talderix.gooutdoors.workers.APIWorker

class CustomerDemographicsLoader(private val worker: APIWorker) {

    suspend operator fun invoke(encryptedCid: String): Customer? {
        val decryptedCid = worker.encryptionManager().decryptCid(encryptedCid) ?: return null
        val customerId = decryptedCid.toIntOrNull() ?: return null
        val customer = worker.dataManager().getCustomerByID(customerId.toInt()) ?: return null
        val deferredResult = worker.customerService().getCustomerDemographicsAsync(encryptedCid)
        val response = deferredResult.await() as CustomerDemographicResponse?
        if (response != null) {
            // Store the demographics on the customer; the group argument keeps its default
            worker.realmManager().modifyObject(customer) { it.saveCustomerDemographics(response) }
            return customer
        }
        // A null response also yields null, even though the customer exists.
        return null
    }

}
