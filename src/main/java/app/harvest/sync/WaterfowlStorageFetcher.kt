/*
 * Builds a customer's waterfowl storage from blinds fetched with the encrypted id, keyed by the
 * decrypted numeric id. A failed decrypt, a non-numeric id or a null blind list returns null.
 */
package app.harvest.sync

import com.talderix.gooutdoors.models.CustomerWaterFowlStorage
import com.talderix.gooutdoors.models.WaterfowlBlind
import com.talderix.gooutdoors.workers.APIWorker
import io.realm.kotlin.ext.toRealmList

class WaterfowlStorageFetcher(private val worker: APIWorker) {

    suspend operator fun invoke(encryptedCid: String): CustomerWaterFowlStorage? {
        val decryptedCid: String = worker.encryptionManager().decryptCid(encryptedCid) ?: return null
        val customerId: Int = decryptedCid.toIntOrNull() ?: return null
        val deferredResult = worker.customerService().getWaterfowlBlindsAsync(encryptedCid)
        // An empty list still builds storage; only null stops it.
        val blinds = deferredResult.await() as List<WaterfowlBlind>? ?: return null
        return CustomerWaterFowlStorage(customerId.toInt(), blinds.toRealmList())
    }

}
