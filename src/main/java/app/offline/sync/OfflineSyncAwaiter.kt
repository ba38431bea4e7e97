package app.offline.sync

import com.sytenix.tasks.offlinemaptask.OfflineMapSyncJob
import com.sytenix.tasks.offlinemaptask.OfflineMapSyncResult
import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineSyncJobWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Waits for a [OfflineMapSyncJob] to finish synchronizing while its progress is collected.
 *
 * A collector coroutine runs inside the provided scope and is canceled once the
 * result has been retrieved from the job via [OfflineMapSyncJob.result].
 *
 * @param scope The [CoroutineScope] used to launch the progress collection coroutine.
 * @param job The [OfflineMapSyncJob] to await.
 * @return [Result] containing the job result, or an error; `null` when there is no job.
 */
suspend fun OfflineSyncJobWorker.wego_offlineSyncAwaiter(scope: CoroutineScope, job: OfflineMapSyncJob?): Result<OfflineMapSyncResult>? {
    // launch a coroutine to collect the job progress flow
    val progressCollection = scope.launch { wego_syncJobProgressCollector(job) }
    return if (job != null) {
        // The collector is canceled only after result() returns. If result() throws, it is not
        // canceled here.
        job.result().also { progressCollection.cancel() }
    } else {
        // With no job, the collector may already have ended, and canceling a finished coroutine
        // has no effect.
        progressCollection.cancel()
        null
    }
}
