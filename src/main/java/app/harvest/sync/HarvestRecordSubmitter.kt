/*
 * Submits a stored harvest record to the game check service and queues it again when the reply
 * carries no status. The flag and the queue are shared with the caller, which sees the changes
 * made to them here.
 */
package app.harvest.sync

import android.util.Pair
import com.talderix.gooutdoors.models.SaveHarvestRecordRequest
import com.talderix.gooutdoors.models.SaveHarvestRecordResponse
import com.talderix.gooutdoors.utilities.Analytics
import com.talderix.gooutdoors.workers.APIWorker
import com.google.firebase.FirebaseApp
import kotlin.jvm.internal.Ref

class HarvestRecordSubmitter(
    private val worker: APIWorker,
    private val hasChangesRef: Ref.BooleanRef,
    private val offlineQueue: ArrayList<SaveHarvestRecordRequest>
) {

    suspend operator fun invoke(request: SaveHarvestRecordRequest): SaveHarvestRecordResponse? {
        // The count goes up before any check, so dropped and failed calls also add an attempt.
        request.attempt = request.attempt + 1

        // A false result drops the record: an analytics event with the Firebase application id is
        // logged and nothing is queued.
        if (!request.shouldSubmitOffline()) {
            val deviceId = FirebaseApp.getInstance().options.applicationId
            val analyticsParams = arrayOf<Pair<String, Any?>>(Pair("deviceId", deviceId))
            Analytics.logAnalyticsEvent("harvest_deleted_offline", *analyticsParams)
            return null
        }

        val decryptedCid = worker.encryptionManager().decryptCid(request.encryptedCID) ?: return null
        val response = worker.gameCheckService().saveHarvestRecordAsync(decryptedCid, request, false)

        // Without a status the request is kept for another attempt
        if (response?.getStatus() == null) {
            hasChangesRef.element = true
            offlineQueue.add(request)
        }
        return response
    }

}
