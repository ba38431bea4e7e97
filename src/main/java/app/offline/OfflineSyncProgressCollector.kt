package app.offline

import com.sytenix.tasks.offlinemaptask.OfflineMapSyncJob
import kotlinx.coroutines.flow.FlowCollector

class OfflineSyncProgressCollector(
    private val job: OfflineMapSyncJob,
    private val collector: FlowCollector<Any?>
) {
    /**
     * This never returns on its own, so callers must run it in a coroutine they cancel.
     */
    suspend fun collect() {
        // progress is a StateFlow, so collecting never completes normally
        job.progress.collect(collector)
    }
}
