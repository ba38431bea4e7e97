package app.offline.sync

import com.sytenix.tasks.offlinemaptask.GenerateOfflineMapJob
import com.sytenix.tasks.offlinemaptask.GenerateOfflineMapResult
import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineJobWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Waits for a [GenerateOfflineMapJob] to finish while its progress is collected.
 *
 * A collector coroutine runs inside the provided scope and is canceled once the
 * result has been retrieved from the job via [GenerateOfflineMapJob.result].
 *
 * @param scope The [CoroutineScope] used to launch the progress collection coroutine.
 * @param job The [GenerateOfflineMapJob] to monitor.
 * @return [Result] containing the job result or an error.
 */
suspend fun OfflineJobWorker.wego_offlineJobAwaiter(scope: CoroutineScope, job: GenerateOfflineMapJob): Result<GenerateOfflineMapResult> {
    // launch a coroutine to collect the job's progress flow
    val progressCollection = scope.launch { wego_jobProgressCollector(job) }
    // await the result of the job, then stop collecting progress
    return job.result().also { progressCollection.cancel() }
}
