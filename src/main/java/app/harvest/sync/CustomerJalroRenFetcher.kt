/*
 * Fetches the JalroRen response for an encrypted customer id and stamps it with the decrypted
 * numeric id.
 */
package app.harvest.sync

import com.talderix.gooutdoors.models.GetJalroRenResponse
import com.talderix.gooutdoors.workers.APIWorker

class CustomerJalroRenFetcher(private val worker: APIWorker) {

    suspend operator fun invoke(encryptedCid: String): GetJalroRenResponse? {
        val decrypted = worker.encryptionManager().decryptCid(encryptedCid)
        // A failed decrypt or non-numeric text does not stop the fetch; customerId is then set to
        // 0.
        val id = decrypted?.toIntOrNull()?.toInt() ?: 0

        val response: GetJalroRenResponse =
            worker.gameCheckService().getCustomerJalroRenAsync(encryptedCid).await() as? GetJalroRenResponse
                ?: return null

        response.customerId = id.toInt()
        return response
    }

}
