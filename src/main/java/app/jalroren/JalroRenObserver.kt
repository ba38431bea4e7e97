/*
 * Serves as the single callback type behind the page's LiveData observers, with kind choosing
 * which value it handles. Kind 0 launches submission of a harvest record. Kind 1 takes the
 * resulting confirmation number, shows success, ends the transport and clears its saved progress.
 * Kind 2 reacts to load states, and any other kind turns refreshing set to true into the
 * coordinate-stop confirm dialog. Values published back into the LiveData (null, false) are ones
 * these handlers ignore, so resetting them does not fire the handlers again.
 */
package app.jalroren

import androidx.lifecycle.lifecycleScope
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.GpsCoordinates
import com.talderix.gooutdoors.models.SaveHarvestRecordRequest
import com.talderix.gooutdoors.services.LoadState
import kotlinx.coroutines.launch

internal class JalroRenObserver(
    private val fragment: JalroRenFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        val fragment = this.fragment
        when (kind) {
            0 -> {
                val request = arg as SaveHarvestRecordRequest?
                if (request != null) {
                    fragment.lifecycleScope.launch {
                        submitHarvestRecordJob(fragment, request)
                    }
                }
            }

            1 -> {
                val str = arg as String?
                if (str != null) {
                    val viewModel = fragment.viewModel
                    val activity = fragment.activity as MainActivity
                    val formInformation = fragment.viewModel.formTypeLookup.value?.formInformation
                    viewModel.submissionUtilities.showSuccessDialog(
                        activity,
                        formInformation,
                        str,
                        true,
                        false,
                    )
                    fragment.dataManager.setSwineTransportStatus(false)
                    fragment.lifecycleScope.launch {
                        clearSwineTransportJob(fragment)
                    }
                    // Reset to null so this handler, which skips null, does not run again for the
                    // same number.
                    fragment.viewModel.offlineRecordsLiveData.value = null
                }
            }

            2 -> {
                // Any state other than Complete, including null, shows the loading dialog instead of
                // refreshing the list.
                val state = arg as LoadState?
                if (state == LoadState.Complete) {
                    (fragment.activity as MainActivity).launchSyncCoroutine()
                    fragment.historyAdapter.setItems(fragment.viewModel.refreshJalroRen())
                } else {
                    (fragment.activity as MainActivity).startSecondarySync()
                }
            }

            else -> {
                if (arg as Boolean? == true) {
                    // Returns without resetting refreshing when the page is not attached to a
                    // MainActivity.
                    val mainActivity = fragment.activity as? MainActivity ?: return
                    val json = GpsCoordinates.newInstance(mainActivity).toJsonString()
                    val formConfig = fragment.viewModel.formTypeLookup.value
                    if (formConfig != null) {
                        val name = formConfig.formInformation?.formType?.name
                        // The answer is filed under the question aliased "CoordinateStop"; with
                        // none, the question is null.
                        val question = formConfig.formInformation?.formQuestions
                            ?.firstOrNull { it.alias == "CoordinateStop" }
                        // showConfirmDialog may return null, in which case no dialog appears.
                        fragment.submissionUtilities.showConfirmDialog(
                            mainActivity,
                            name.orEmpty(),
                            HarvestDialogClickListener(fragment, question, json, 0)
                        )?.show()
                    }
                    // Runs even when no form config is loaded, so a true value is handled only
                    // once.
                    fragment.viewModel.refreshing.value = false
                }
            }
        }
    }
}
