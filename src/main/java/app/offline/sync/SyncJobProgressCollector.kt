package app.offline.sync

import kotlinx.coroutines.flow.takeWhile
import com.sytenix.tasks.offlinemaptask.OfflineMapSyncJob
import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineSyncJobWorker

/**
 * A suspending function that takes a [OfflineMapSyncJob], applies [wego_syncJobRunningCheck]
 * to its progress flow and collects the values with a [SyncProgressCollector].
 *
 * Does nothing when there is no job.
 */
val OfflineSyncJobWorker.wego_syncJobProgressCollector: suspend (OfflineMapSyncJob?) -> Unit get() = { job: OfflineMapSyncJob? ->
    val progress = job?.progress
    if (job != null && progress != null) {
        val predicate = wego_syncJobRunningCheck(job)

        // A null job or a null progress flow skips collection, so this coroutine ends at once.
        progress.takeWhile(predicate).collect(SyncProgressCollector(2, this))
    }
}
