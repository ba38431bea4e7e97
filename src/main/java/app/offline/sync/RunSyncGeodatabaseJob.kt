/*
 * Awaits a sync job's result while a separate coroutine in the given scope reports the job's
 * progress.
 */
package app.offline.sync

import com.sytenix.tasks.geodatabase.SyncGeodatabaseJob
import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineGeoDatabaseSyncWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// run the sync geodatabase job
class RunSyncGeodatabaseJob(
    private val scope: CoroutineScope,
    private val job: SyncGeodatabaseJob?,
    private val worker: OfflineGeoDatabaseSyncWorker,
) {
    /**
     * Progress collection is launched before the await and cancelled after it, so it stops once
     * the result exists. A null job yields null.
     */
    suspend fun runSync(): Result<Any?>? {
        val progressJob = scope.launch {
            CollectJobProgress(job, worker).collectProgress()
        }

        val syncResult = job?.result()

        progressJob.cancel()

        return syncResult
    }
}
