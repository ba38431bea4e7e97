/*
 * Reacts to live data values for a MelbeNoFragment, casting each value to the type its kind
 * expects: Boolean for kinds 0, 1 and 3 and the default, and String? for kind 2. A null or wrongly
 * typed value makes the Boolean casts throw. Kind 0 turns a confirmation request into a submit,
 * possibly after a confirm dialog. Kind 1 toggles the action buttons, kind 2 posts a message task
 * and clears the selected harvest, kind 3 shows a submission error, and other kinds show or hide
 * progress.
 */
package app.galtezo

import android.app.AlertDialog
import android.view.View
import app.config.DialogButtonListener
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.modules.forms.viewmodels.HarvestConfirmationDialogViewModel
import tasks.ViewTask

// kind selects which of the form's live data this observer handles
class HarvestFormObserver(
    private val f: MelbeNoFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                if (value as Boolean) {
                    // Resetting confirmedLiveData to false before acting means each true value is
                    // acted on once.
                    f.confirmationViewModel.confirmedLiveData.setValue(false)
                    val confirmationMessage = f.config?.goOutdoorsGameCheckSettings?.confirmationMessage
                    // With no configured message, the record is submitted straight away without
                    // asking.
                    if (confirmationMessage != null) {
                        val builder = AlertDialog.Builder(f.requireContext(), R.style.CustomAlertDialog)
                        // Ok goes through ConfirmationClickListener kind 0, which calls
                        // submitHarvestRecord; Cancel uses DialogButtonListener(5).
                        builder.setMessage(f.config?.goOutdoorsGameCheckSettings?.confirmationMessage)
                            .setCancelable(false)
                            .setPositiveButton("Ok", ConfirmationClickListener(f, 0))
                            .setNegativeButton("Cancel", DialogButtonListener(5))
                        val alert = builder.create()
                        alert.setTitle("Confirm")
                        alert.show()
                    } else {
                        f.submitHarvestRecord()
                    }
                }
            }
            1 -> {
                if (value as Boolean) {
                    // Both buttons are hidden while true. On false, submit returns, and the
                    // reset button appears only if the harvest view model allows it.
                    f.binding.secondButton.visibility = View.GONE
                    f.binding.firstButton.visibility = View.GONE
                } else {
                    f.binding.secondButton.visibility = View.VISIBLE
                    f.binding.firstButton.visibility =
                        if (!f.harvestViewModel.includeAppendixQuestions) View.GONE else View.VISIBLE
                }
            }
            2 -> {
                val message = value as String?
                if (message != null) {
                    // The message is shown by a ViewTask posted to the root view, and then
                    // selectedHarvest is cleared; a null message does nothing.
                    f.binding.root.post(ViewTask(5, f, message))
                    f.harvestViewModel.selectedHarvest.setValue(null)
                }
            }
            3 -> {
                if (value as Boolean) {
                    // Clearing the flag first means the failure is reported once for each true
                    // value.
                    f.harvestViewModel.submissionFailed.setValue(false)
                    val mainActivity = f.activity as MainActivity
                    // Falls back to a fixed text when there is no config or it holds no message.
                    val submissionFailedMessage = f.config?.goOutdoorsGameCheckSettings?.submissionFailedMessage
                        ?: "We are currently unable to submit your report. Please try again later"
                    mainActivity.showMessageDialog("Error", submissionFailedMessage, false)
                }
            }
            else -> {
                if (value as Boolean) {
                    (f.activity as MainActivity).showProgress()
                    // Making secondButton unclickable while loading blocks repeated presses until
                    // loading turns false.
                    f.binding.secondButton.isClickable = false
                } else {
                    (f.activity as MainActivity).hideProgress()
                    f.binding.secondButton.isClickable = true
                }
            }
        }
    }

}
