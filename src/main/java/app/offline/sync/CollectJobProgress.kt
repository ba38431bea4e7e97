/*
 * Forwards a sync job's progress values to the worker until the job finishes or fails.
 */
package app.offline.sync

import com.sytenix.tasks.geodatabase.SyncGeodatabaseJob
import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineGeoDatabaseSyncWorker
import kotlinx.coroutines.flow.takeWhile

class CollectJobProgress(
    private val job: SyncGeodatabaseJob?,
    private val worker: OfflineGeoDatabaseSyncWorker,
) {
    suspend fun collectProgress() {
        val job = job ?: return
        // The status is rechecked for each value. Collection is skipped when there is no job or no
        // progress flow.
        job.progress?.takeWhile {
            JobRunningCheck(job).isRunning()
        }?.collect(
            SyncProgressCollector(0, worker)
        )
    }
}
