package app.offline.sync

import com.sytenix.tasks.JobStatus
import com.sytenix.tasks.offlinemaptask.GenerateOfflineMapJob

// Whether the job is still running; the progress value itself is ignored.
fun wego_offlineJobRunningCheck(job: GenerateOfflineMapJob): suspend (Int) -> Boolean = { _: Int ->
    job.status.value != JobStatus.Failed &&
    job.status.value != JobStatus.Succeeded
}
