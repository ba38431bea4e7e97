package app.scheduling

import app.backendimpl.DefaultBackend
import app.downloads.DownloadState
import app.downloads.DownloadViewHolder2
import app.eventstore.EventStore
import app.maps2.MapCategoryFragment
import app.transport.TransportEvent
import app.transport.TransportTarget
import app.transportapi.ScheduleCallback

/**
 * [mode] 0 schedules a transport event on its backend,
 * any other mode pushes a download status to the matching list row.
 */
class DispatchRunnable(
    val owner: Any?,
    val key: Any?,
    val detail: Any?,
    val payload: Any?,
    val mode: Int,
) : Runnable {

    /**
     * The untyped fields are cast per mode, so passing values of the wrong type throws
     * ClassCastException.
     */
    override fun run() {
        when (mode) {
            0 -> {
                val target = key as TransportTarget
                val callback = detail as ScheduleCallback
                val event = payload as TransportEvent
                val scheduler = owner as EventScheduler
                val logger = EventScheduler.LOGGER
                // Every failure reaches the callback as an exception. The callback gets null only
                // after the task ran under the guard.
                try {
                    val backend = scheduler.backendRegistry.lookup(target.backendName)
                    if (backend == null) {
                        val message = "Transport backend '${target.backendName}' is not registered"
                        logger.warning(message)
                        // A missing backend is reported through the callback rather than thrown.
                        callback.onScheduled(IllegalArgumentException(message))
                    } else {
                        val decorated = (backend as DefaultBackend).decorate(event)
                        val guard = scheduler.guard
                        val task = SchedulerTask(scheduler, target, decorated, 0)
                        (guard as EventStore).runGuarded(task)
                        callback.onScheduled(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event ${e.message}")
                    callback.onScheduled(e)
                }
            }
            else -> {
                val activity = owner as MapCategoryFragment
                val downloadState = payload as DownloadState
                val adapter = activity.viewModel.offlineMaps.value
                // A null offline map list leaves position null and skips the update.
                val position = adapter?.indexOfFirst { it.id == key as Long? }

                position?.let { index ->
                    val rv = activity.binding.recyclerView
                    // A row that is not laid out has no view holder, so nothing is updated.
                    val vh = rv.findViewHolderForLayoutPosition(index) as? DownloadViewHolder2

                    vh?.updateStatus(percentage = detail as Int?, state = downloadState)
                }
            }
        }
    }
}
