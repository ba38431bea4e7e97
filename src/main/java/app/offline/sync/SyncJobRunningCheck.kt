package app.offline.sync

import com.sytenix.tasks.JobStatus
import com.sytenix.tasks.offlinemaptask.OfflineMapSyncJob

/**
 * A predicate that determines whether a sync job is still actively running.
 * Returns `false` once the job reaches [JobStatus.Failed] or [JobStatus.Succeeded].
 *
 * It is applied to the job's progress flow; the progress value itself is ignored.
 */
fun wego_syncJobRunningCheck(job: OfflineMapSyncJob): suspend (Int) -> Boolean = { _: Int ->
    job.status.value != JobStatus.Failed &&
    job.status.value != JobStatus.Succeeded
}
