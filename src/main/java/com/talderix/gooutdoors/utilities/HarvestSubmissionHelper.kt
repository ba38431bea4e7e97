/*
 * Prepares harvest record requests and shows the dialogs around submitting them: confirmation,
 * success, error and offline notices. The lateinit dataManager must be assigned before any member
 * that reads it, including the lazy config, which is taken from the online configuration on first
 * use. submitMelbeNo stamps the request with a date, build, form id, location and an optional IP
 * address, and drops empty coordinate answers. Online, it returns the request for the caller to
 * send; offline, it queues the request and returns null. The suspend methods hand this instance to
 * separate classes that do the saving and show the repeat and duplicate dialogs.
 */
package com.talderix.gooutdoors.utilities

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.models.FieldType
import com.talderix.gooutdoors.models.FormInformation
import com.talderix.gooutdoors.models.GpsCoordinates
import com.talderix.gooutdoors.models.HarvestTag
import com.talderix.gooutdoors.models.SaveHarvestRecordRequest
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.GameCheckService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.kotlin.types.RealmInstant
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections
import kotlinx.coroutines.launch
import location.defaultLatitude
import location.defaultLongitude

class HarvestSubmissionHelper(
    private val context: Context
) {
    lateinit var utilities: AppUtilities
    /**
     * Must be set before showConfirmDialog, submitMelbeNo, showOfflineMessage or config is used;
     * reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var dataManager: DataManager
    lateinit var settingsService: GameCheckService

    val tag = HarvestSubmissionHelper::class.java.simpleName
    /**
     * Read once, on first access, from dataManager.configFromOnline. Later changes to the stored
     * config are not seen by this instance.
     */
    val config: Config? by lazy {
        dataManager.configFromOnline.config
    }

    fun showConfirmDialog(
        activity: FragmentActivity,
        title: String,
        yesListener: DialogInterface.OnClickListener? = null,
        noListener: DialogInterface.OnClickListener? = null
    ): AlertDialog {
        val confirmDialog = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
        confirmDialog.setTitle(title)
        // The message depends on the swine transport state: the harvest message while no transport
        // has started, the transport message once one has.
        if (!dataManager.swineTransportStarted()) {
            val message = context.getString(R.string.game_check_swine_harvest_message)
            confirmDialog.setMessage(message)
        } else {
            val message = context.getString(R.string.game_check_swine_transport_message)
            confirmDialog.setMessage(message)
        }

        // A null listener still gets a no-op button, so Yes and No always appear and simply close
        // the dialog.
        if (yesListener == null)
            confirmDialog.setPositiveButton("Yes") { _, _ -> }
        else {
            confirmDialog.setPositiveButton("Yes", yesListener)
        }

        if (noListener == null)
            confirmDialog.setNegativeButton("No") { _, _ -> }
        else {
            confirmDialog.setNegativeButton("No", noListener)
        }

        // The user must answer; back presses and outside taps do not dismiss the dialog.
        confirmDialog.setCancelable(false)

        return confirmDialog.create()
    }

    companion object {
        /**
         * Lives in the companion object, so one value is shared by every helper instance.
         */
        var offlineMode = false

        fun showErrorDialog(context: Context, message: String) {
            val dialog = AlertDialog.Builder(context, R.style.AlertDialogTheme)
            dialog.setMessage(message).setCancelable(true)
                .setTitle("Oops!")
                .setPositiveButton("Ok") { _, _ ->

                }
            val alert = dialog.create()
            alert.show()
        }
    }

    fun showSuccessDialog(
        activity: MainActivity, information: FormInformation?, confirmationNumber: String,
        fromFormPage: Boolean = false, debug: Boolean, openForm: Boolean = false
    ) {
        val dialog = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
        if (openForm) {
            // With openForm the feedback confirmation message is shown on its own, without the
            // confirmation number.
            dialog.setMessage(config?.generalSettings?.feedbackSettings?.confirmationMessage.toString())

        } else {
            // The form type's own confirmation message takes priority and the game check success
            // message is the fallback. The number follows a blank line, e.g. "Thank you" and "A12"
            // give "Thank you\n\nA12".
            val messageStart = (information?.formType?.confirmationMsg ?: config?.goOutdoorsGameCheckSettings?.successMessage)

            dialog.setMessage(messageStart + "\n\n" + confirmationNumber)
        }
        // The Ok handler receives this helper and the flags, so it can act according to debug,
        // openForm and fromFormPage.
        dialog.setCancelable(false)
            .setPositiveButton("Ok", GameCheckClickListener(this, debug, openForm, activity, fromFormPage))
        val alert = dialog.create()
        alert.setTitle("Success")
        alert.show() // Must call show() prior to fetching text view

        (alert.findViewById<View>(android.R.id.message) as TextView?)?.apply {
            // Makes web URLs and phone numbers in the message tappable.
            Linkify.addLinks(this, Linkify.WEB_URLS or Linkify.PHONE_NUMBERS)
            linksClickable = true
        }
        val button = alert.getButton(AlertDialog.BUTTON_POSITIVE)
        with(button) {
            setBackgroundResource(R.drawable.aqua_blue_button)
            setTextColor(Color.WHITE)
        }
    }

    fun submitMelbeNo(
        activity: MainActivity,
        answers: SaveHarvestRecordRequest,
        clearTransport: Boolean,
        tag: HarvestTag?,
        formId: Int?
    ): SaveHarvestRecordRequest? {
        DebugLog.logDebug("MelbeNoPageFragment", "submitted form w/o additional fields = $answers")
        // Matches on the form type ID; a null formId matches only a form whose ID is also null.
        // When nothing matches, form stays null and formId is set to 0 below.
        val form = dataManager.gameCheckForms.firstOrNull { it.formInformation?.formType?.formID == formId }


        // Runs only when tag and its id are non-null. configurationId is copied only when it is
        // set and non-zero, so a 0 leaves the request's current value.
        tag?.id?.let {
            answers.harvestTagID = tag.id
            tag.configurationId?.let { config ->
                if (config != 0) {
                    answers.configurationId = tag.configurationId
                }
            }
        }

        answers.dateSubmitted = RealmInstant.now()
        // The build string is a literal in code and is sent unchanged with every record.
        answers.appBuild = "Android 2024.228.0 (357)"
        answers.formId = form?.formInformation?.formType?.formID ?: 0
        val loc = activity.requestLocation()
        // A non-zero default coordinate overrides the device fix; only 0.0 falls back to
        // requestLocation(), whose result may be null. Example: defaultLatitude 0.0 with a fix at
        // 35.2 stores 35.2.
        answers.latitude = defaultLatitude.takeUnless {it == 0.0} ?: loc?.latitude
        answers.longitude = defaultLongitude.takeUnless {it == 0.0} ?: loc?.longitude
        // Only when the online config asks for it: the first non-loopback address with no colon is
        // kept, which keeps IPv4 text and drops IPv6. No match gives "", and any exception is
        // reported to Crashlytics and also gives "".
        if (config?.goOutdoorsGameCheckSettings?.collectIPAddress == true) {
            answers.ipAddress = try {
                val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())

                interfaces.flatMap { Collections.list(it.inetAddresses) }
                    .filterIsInstance<InetAddress>()
                    .filterNot(InetAddress::isLoopbackAddress)
                    .map(InetAddress::getHostAddress)

                    .filter { line -> line != null && line.indexOf(':') < 0 }
                    .firstOrNull() ?: ""
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                ""
            }

        }

        // Coordinate answers that parse as empty are removed from the response. Each such question
        // needs a non-null id and a String answer under that id, or the !! or the cast throws.
        form?.getAllQuestionsWithType(FieldType.LatitudeLongitude)?.run {
            val longLatIds = this.map { it.id!!.toString() }
            longLatIds.forEach { ll ->
                val locationData = GpsCoordinates.fromJson(answers.formResponse[ll] as String)
                if (locationData.isEmpty()) {
                    answers.formResponse.remove(ll)
                }
            }
        }
        DebugLog.logDebug("TAG", "addAdditionalFormFields: " + answers)
        // null here means the record was queued offline, not that it was sent; only a non-null
        // result should be sent by the caller.
        return if (activity.isNetworkAvailable()) {
            answers
        } else {
            // The handle returned here is joined below, so the completion step waits for this
            // save.
            val saved = dataManager.addOfflineMelbeNo(answers)

            if (clearTransport) {
                // The transport status is cleared at once, before the queued save has finished.
                dataManager.setSwineTransportStatus(false)
                // Runs in the activity's lifecycle scope, so it is cancelled if the activity is
                // destroyed. It marks the record completed once the save above has written it.
                activity.lifecycleScope.launch {
                    saved.join()
                    setSwineTransportCompleted(this@HarvestSubmissionHelper)
                }
            }
            null
        }
    }

    /**
     * Sends the record, returning its confirmation number or the status name; null when the
     * request failed.
     */
    suspend fun saveHarvestRecordSafe(customerId: String, harvestRecord: SaveHarvestRecordRequest, isSubmit: Boolean): String? =
        saveHarvestRecordSafe(this, customerId, harvestRecord, isSubmit)

    // Runs on the caller's dispatcher, which must have a Looper for the dialog.
    suspend fun showSubmissionRepeatDialog(context: Context, onTryAgain: () -> Unit, onSaveOffline: () -> Unit) {
        // Hands the callbacks to SubmissionRepeatDialogContinuation and runs it right away.
        SubmissionRepeatDialogContinuation(this, context, onTryAgain, onSaveOffline, null).invokeSuspend(Unit)
    }

    // Runs on the caller's dispatcher, which must have a Looper for the dialog.
    suspend fun showDupeCheckDialog(context: Context, onContinue: () -> Unit) {
        // Hands the continue callback to DupeCheckDialogContinuation and runs it right away.
        DupeCheckDialogContinuation(this, context, onContinue, null).invokeSuspend(Unit)
    }

    fun showOfflineMessage(activity: MainActivity, debug: Boolean, saved: Boolean = false) {
        // When saved is true, the offline confirmation is shown and offlineSubmissionShown is set;
        // otherwise the no-connection message is shown. In both branches, a null config message
        // means no dialog.
        if (saved) {
            val confirmationMessage = config?.generalSettings?.feedbackSettings?.confirmationMessageOffline
            confirmationMessage?.let { value ->
                activity.offlineSubmissionShown = true
                activity.showDialog("Offline Submission", value, MainActivityDialogAction(activity, 0))
            }
        } else {
            val connectionMessage = config?.goOutdoorsGameCheckSettings?.offlineSentMessage

            connectionMessage?.let {
                // The analytics event is logged only when there is an offline-sent message to
                // show.
                AppUtils.logAnalyticsEvent("harvest_saved_offline")
                // A configured title uses DialogConfirmAction with debug; a missing title falls
                // back to a fixed title and MainActivityDialogAction with 1, not the 0 used for
                // saved submissions.
                config?.goOutdoorsGameCheckSettings?.noConnectionTitle?.let { title ->
                    activity.showDialog(title, it, DialogConfirmAction(0, activity, debug))
                } ?: activity.showDialog("No Web Connection", it, MainActivityDialogAction(activity, 1))
            }
            // Cleared even when no message was shown.
            activity.offlineSubmissionShown = false
        }
    }
}
