/*
 * Treats a job as running unless its current status is Failed or Succeeded.
 */
package app.offline.sync

import com.sytenix.tasks.JobStatus
import com.sytenix.tasks.geodatabase.SyncGeodatabaseJob

class JobRunningCheck(private val job: SyncGeodatabaseJob) {
    fun isRunning() =
        job.status.value != JobStatus.Failed && job.status.value != JobStatus.Succeeded
}
