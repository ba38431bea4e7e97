@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.tables

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.room.InvalidationTracker
import androidx.room.RoomTrackingLiveData

class TableUpdateTask(
    tables: Array<String>,
    private val host: RoomTrackingLiveData<*>
) : InvalidationTracker.Observer(tables) {
    // Runs the host's refresh on the main thread, posting it there when called from elsewhere.
    override fun onInvalidated(tables: Set<String>) {
        val queue = ArchTaskExecutor.getInstance()
        // The same runnable is used on both paths, so an immediate run and a posted run do
        // identical work.
        val work = host.invalidationRunnable
        if (queue.isMainThread) {
            work.run()
        } else {
            queue.postToMainThread(work)
        }
    }
}
