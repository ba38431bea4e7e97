/*
 * Wraps a suspend call that shows an error dialog through MainActivity, choosing its message from
 * the fragment's renderDpi and passing a SearchDialogCallback for retry.
 */
package app.home

import com.talderix.gooutdoors.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the download error dialog, offering a retry.
 */
class DownloadErrorDialogLambda(private val fragment: PdfViewerFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast throws if the fragment's activity is not a MainActivity.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.activity as MainActivity).showDialog(
            "Error Loading",
            "Press 'Okay' to try again. " + when (fragment.renderDpi) {
                // Values 403 and 404 get specific messages; any other value, such as 500, falls to
                // the generic text.
                403 -> "Access denied (403)"
                404 -> "File not found (404)"
                else -> "Error downloading file"
            },
            SearchDialogCallback(1, fragment)::invoke
        )
    }
}
