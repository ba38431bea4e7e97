package app.downloads

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBindingBase
import com.talderix.gooutdoors.models.PortalItems

/**
 * itemPosition must be set before updateStatus, because every title is looked up by it.
 */
class PortalItemViewHolder(
    val adapter: PortalItemsAdapter,
    val binding: ItemBindingBase,
) : RecyclerView.ViewHolder(binding.root) {
    var itemPosition: Int = 0
    /**
     * Holds the list read on first access for the life of this holder. A later value set on
     * portalItems is not seen here.
     */
    val progressFlow: Lazy<List<PortalItems>?> = lazy { adapter.viewModel.portalItems.value }

    @SuppressLint("SetTextI18n")
    fun updateStatus(
        progress: Int?,
        state: DownloadState,
    ) {
        binding.apply {
            // Update the title text to reflect download status
            titleText.text =
                when (state) {
                    DownloadState.ReadyToOpen -> {
                        // No status annotation if ready to open
                        adapter.viewModel.titleAt(itemPosition)
                    }
                    DownloadState.Failed -> {
                        // Show "Failed" status
                        "${adapter.viewModel.titleAt(itemPosition)} - Failed"
                    }
                    DownloadState.Queued -> {
                        // Show "In Queue" status
                        "${adapter.viewModel.titleAt(itemPosition)} - In Queue"
                    }
                    DownloadState.Downloading -> {
                        // Show "Downloading" status
                        "${adapter.viewModel.titleAt(itemPosition)} - Downloading"
                    }
                    DownloadState.Sync -> {
                        // Show "Syncing" status
                        "${adapter.viewModel.titleAt(itemPosition)} - Syncing"
                    }
                }

            // Update progress bar based on download state
            when (state) {
                DownloadState.Queued, DownloadState.Sync -> {
                    // Update progress for "In Queue" and "Syncing" states
                    updateProgress(progress)
                }
                DownloadState.Downloading -> {
                    // Ensure progress is not negative
                    val adjustedProgress = if (progress!! < 0) 0 else progress
                    updateProgress(adjustedProgress)
                    // This must stay after updateProgress. updateProgress makes the row
                    // unclickable for any value below 100, so reversing the order would leave a
                    // downloading row unclickable.
                    root.isClickable = true
                }
                // 100 is the only value updateProgress treats as complete. It hides the bar and
                // percent, shows imageTwo and imageThree, and makes the row clickable.
                DownloadState.ReadyToOpen -> {
                    // Set progress to 100% when ready to open
                    updateProgress(100)
                }
                DownloadState.Failed -> {
                    // No progress bar update if failed
                }
            }
        }
    }

    fun updateProgress(progress: Int?) {
        binding.apply {
            if (progress != null && progress < 0) {
                valueText.visibility = View.GONE
                progressBar.visibility = View.GONE
                imageTwo.visibility = View.GONE
                root.isClickable = false
                // Hide all elements if progress is negative
                imageThree.visibility = View.GONE
            } else {
                // Null lands in this branch and counts as not complete, so the bar shows at 0. For
                // example, 40 shows the bar and "40%", hides imageTwo and imageThree, and leaves
                // the row unclickable.
                valueText.visibility = if (progress != 100) View.VISIBLE else View.GONE
                progressBar.visibility = if (progress != 100) View.VISIBLE else View.GONE
                imageTwo.visibility = if (progress != 100) View.GONE else View.VISIBLE

                root.isClickable = progress == 100

                imageThree.visibility = if (progress == 100) View.VISIBLE else View.GONE
                progressBar.progress = progress ?: 0
                valueText.text = "$progress%"
            }
        }
    }
}
