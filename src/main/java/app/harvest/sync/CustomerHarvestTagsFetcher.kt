/*
 * Awaits the game check service's deferred harvest tags lookup for an encrypted customer id.
 */
package app.harvest.sync

import com.talderix.gooutdoors.workers.APIWorker

class CustomerHarvestTagsFetcher(private val worker: APIWorker) {

    suspend operator fun invoke(encryptedCid: String) =
        worker.gameCheckService().getCustomerHarvestTagsAsync(encryptedCid).await()

}
