/*
 * Passes the encrypted customer id straight to the customer service's award permits call.
 */
package app.harvest.sync

import com.talderix.gooutdoors.workers.APIWorker

class CustomerAwardPermitsFetcher(private val worker: APIWorker) {

    suspend operator fun invoke(encryptedCid: String) =
        worker.customerService().getCustomerAwardPermits(encryptedCid)

}
