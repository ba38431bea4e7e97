/*
 * Passes the encrypted customer id straight to the customer service's vessel list call.
 */
package app.harvest.sync

import com.talderix.gooutdoors.workers.APIWorker

class CustomerVesselsFetcher(private val worker: APIWorker) {

    suspend operator fun invoke(encryptedCid: String) =
        worker.customerService().getAllCustomerVessels(encryptedCid)

}
