package app.offline.sync

import com.sytenix.tasks.offlinemaptask.GenerateOfflineMapJob
import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineJobWorker

/**
 * The predicate from wego_jobRunningCheck2 returns false once the job has failed or succeeded.
 */
val OfflineJobWorker.wego_jobProgressCollector: suspend (GenerateOfflineMapJob) -> Unit get() = { job: GenerateOfflineMapJob ->
    val predicate = wego_jobRunningCheck2(job)

    d9.p_2(job.progress, predicate, 1).collect(SyncProgressCollector(1, this))
}
