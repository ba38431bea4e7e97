/*
 * Saves a harvest record on the IO dispatcher, then either shows a duplicate prompt or publishes
 * the confirmation number to offlineRecordsLiveData, which JalroRenObserver kind 1 turns into a
 * success dialog. A null response publishes null, which that observer skips. Clearing
 * harvestRecordsLiveData at the end keeps observer kind 0 from submitting the same request again.
 */
package app.jalroren

import app.form.DeferredAction
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.SaveHarvestRecordRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun submitHarvestRecordJob(
    fragment: JalroRenFragment,
    request: SaveHarvestRecordRequest,
) {
    (fragment.activity as MainActivity).startSecondarySync()
    val viewModel = fragment.viewModel
    // The save runs off the main thread; the LiveData writes that follow need the main thread.
    val response = withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
        viewModel.saveHarvestRecord(request, false)
    }
    when {
        response?.duplicate == true -> {
            // The duplicate prompt is shown on the main thread
            val submissionUtilities = fragment.submissionUtilities
            val context = fragment.requireContext()
            val action = DeferredAction(3, fragment, request)
            withContext(Dispatchers.Main) {
                submissionUtilities.showDupeCheckDialog(context) { action() }
            }
        }
        else -> viewModel.offlineRecordsLiveData.value = response?.confirmationNumber
    }
    (fragment.activity as MainActivity).launchSyncCoroutine()
    // Reset so the kind 0 observer, which skips null, does not resubmit.
    viewModel.harvestRecordsLiveData.value = null
}
