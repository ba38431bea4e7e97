/*
 * Finds the fragment's list entry whose id equals the given key and hands the progress and state
 * to that row's visible view holder.
 */
package app.scheduling

import app.downloads.DownloadState
import app.downloads.PortalItemViewHolder
import app.maps2.MapCategoryFragment

/**
 * Pushes a download status to the matching list row.
 */
class DispatchRunnable(
    val owner: Any?,
    val key: Any?,
    val detail: Any?,
    val payload: Any?,
    val mode: Int,
) : Runnable {

    override fun run() {
        // Every mode value takes the same branch.
        when (mode) {
            else -> {
                val activity = owner as MapCategoryFragment
                val downloadState = payload as DownloadState
                val adapter = activity.viewModel.mapCategories.value
                // indexOfFirst returns -1 when no id matches. The position is null only when the
                // category list itself is null.
                val position = adapter?.indexOfFirst { it.id.toLong() == key as Long? }

                position?.let { index ->
                    val rv = activity.binding.recyclerView
                    // The safe cast, together with the lookup finding no holder for a row that is
                    // not laid out, means only visible PortalItemViewHolder rows get updated.
                    val vh = rv.findViewHolderForLayoutPosition(index) as? PortalItemViewHolder

                    vh?.updateStatus(progress = detail as Int?, state = downloadState)
                }
            }
        }
    }
}
