package app.offline.sync

import kotlinx.coroutines.flow.takeWhile
import com.sytenix.tasks.offlinemaptask.GenerateOfflineMapJob
import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineJobWorker

/**
 * The predicate from wego_offlineJobRunningCheck returns false once the job has failed or succeeded.
 */
val OfflineJobWorker.wego_jobProgressCollector: suspend (GenerateOfflineMapJob) -> Unit get() = { job: GenerateOfflineMapJob ->
    val predicate = wego_offlineJobRunningCheck(job)

    job.progress.takeWhile(predicate).collect(SyncProgressCollector(1, this))
}
