/*
 * Estimates the tile download size off the main thread while the view model shows loading, then
 * asks the user to confirm in a dialog that cannot be dismissed without a choice. The chosen
 * button is passed on to DownloadDialogListener.
 */
package app.offline

import android.app.AlertDialog
import com.talderix.gooutdoors.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadSizeDialog(
    private val owner: OfflineArcGISMapHelper,
) {
    suspend fun show() {
        val viewModel = owner.getViewModel()
        // The flags are set before the estimate runs, so the UI reflects the pending work during
        // the IO call.
        viewModel.downloadStarted.value = true
        viewModel.isLoading.value = true

        val totalSize = withContext(Dispatchers.IO) {
            TileCacheSizeEstimator(
                binding = owner.binding,
                helper = owner,
            ).estimateDownloadSize()
        }
        viewModel.isLoading.value = false

        // A null estimate shows no dialog, and downloadStarted is left true.
        totalSize?.let {
            val root = owner.binding.root
            val context = root.context
            val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
            builder.setTitle("Proceed?")
            // Rounds to four decimals, e.g. 1.234567 becomes rint(12345.67) / 10000 = 1.2346.
            val rounded = Math.rint(it * 10000.0) / 10000.0
            // The 0.41 check uses the unrounded size, so a value such as 0.41004 gets the longer
            // warning.
            if (it < 0.41) {
                builder.setMessage("Total size = $rounded Megabytes. Do you want to continue?")
            } else {
                builder.setMessage("Total size = $rounded Megabytes. Maps larger than 0.41 Megabytes may take longer to download. Do you want to continue?")
            }
            // The dialog cannot be dismissed without a choice. The listener gets action 0 from the
            // positive button and 1 from the negative.
            builder.setCancelable(false)
                .setPositiveButton("I'm Sure", DownloadDialogListener(helper = owner, action = 0))
                .setNegativeButton("Cancel", DownloadDialogListener(helper = owner, action = 1))

            val dialog = builder.create()
            dialog.show()
        }
    }
}
