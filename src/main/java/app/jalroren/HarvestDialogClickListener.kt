/*
 * Handles a confirm-dialog click in one of three ways, chosen by kind; target, value and extra are
 * cast to different types in each case. Kind 0 is the transport stop built by JalroRenObserver: it
 * stores the coordinate JSON as an answer in the saved transport progress and submits it. Kind 1
 * turns on key-date notifications for a signup. Any other kind follows a notification rule's
 * redirect. A kind paired with arguments of the wrong types fails its casts with
 * ClassCastException.
 */
package app.jalroren

import android.content.DialogInterface
import android.util.Pair
import keydate.KeyDateSignupFragment
import notifications.KeyDateNotifications
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.KeyDateSignup
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.models.NotificationRule
import com.talderix.gooutdoors.utilities.AppUtils

internal class HarvestDialogClickListener(
    private val target: Any?,
    private val value: Any?,
    private val extra: Any?,
    private val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val fragment = target as JalroRenFragment
                val json = extra as String
                // A null question gives the key "null", because toString is applied to the null
                // id.
                val questionId = (value as FormQuestion?)?.id.toString()
                if (fragment.dataManager.swineTransportStarted()) {
                    val req = fragment.dataManager.swineTransportProgress
                    if (req != null) {
                        req.formResponse.put(questionId, json)
                        // The progress is submitted only when its encrypted CID decrypts to a
                        // value; otherwise the answer is only stored in the progress.
                        if (fragment.encryptionService.decryptCid(req.encryptedCID) != null) {
                            val offline = fragment.submissionUtilities.submitMelbeNo(
                                fragment.activity as MainActivity,
                                req,
                                true,
                                null,
                                fragment.viewModel.gameCheckFormIdLookup.value
                            )
                            // A null result from submitMelbeNo means nothing was built to submit,
                            // so the user sees the offline message.
                            if (offline == null) {
                                fragment.submissionUtilities.showOfflineMessage(
                                    fragment.activity as MainActivity,
                                    true,
                                    false
                                )
                            } else {
                                // Setting this fires JalroRenObserver kind 0, which submits the
                                // record through submitHarvestRecordJob.
                                fragment.viewModel.harvestRecordsLiveData.value = offline
                            }
                        }
                    }
                }
            }

            1 -> {
                val fragment = target as KeyDateSignupFragment
                val category = extra as KeyDateSignup
                AppUtils.logAnalyticsEvent(
                    "sollevik_setup_prompt",
                    Pair("userSelection", "yes")
                )
                // The preference is stored as 1 even when no customer is given; only scheduling
                // needs the customer.
                fragment.dataManager.setKeyDateNotificationPreference(1)
                val customer = value as Customer?
                if (customer != null) {
                    KeyDateNotifications.schedule(
                        category,
                        customer,
                        fragment.dataManager.isTestMode(),
                        fragment.dataManager.context
                    )
                }
            }

            else -> {
                // As NotificationRule.showDialog's positive button: opens the redirect page when
                // the config has it, then closes the dialog.
                val rule = value as NotificationRule
                // The page is found by a name equal to buttonRedirect; with a null config or no
                // match, nothing is opened and only the dismiss runs.
                val page = (target as Config?)?.pages?.firstOrNull { it.name == rule.buttonRedirect }
                if (page != null) {
                    (extra as MainActivity).changeFragmentByPage(page)
                    AppUtils.logAnalyticsEvent("notification_rule_engaged", Pair("redirect", rule.buttonRedirect))
                }
                dialog?.dismiss()
            }
        }
    }
}
