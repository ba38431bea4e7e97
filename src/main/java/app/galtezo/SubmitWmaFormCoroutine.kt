/*
 * Builds a WMA check-in or check-out request from the fragment's WMA info and form answers, stamps
 * dates for the event state, and logs an analytics event. Without a network, it stores the request
 * offline, shows a confirmation dialog on the main thread and returns. Online, it sends the
 * request through userService and stores the reply in responseRef so the caller can read it
 * afterwards. It then shows a success or error dialog and re-enables the submit button. The
 * request is always built before the network check, so both paths use the same request.
 */
package app.galtezo

import android.app.AlertDialog
import android.util.Pair
import app.harvest.filter.DialogActionListener
import app.wma.EventState
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.SaveWMAEventRequest
import com.talderix.gooutdoors.models.SaveWMAEventResponse
import com.talderix.gooutdoors.models.WmaCheckInError
import com.talderix.gooutdoors.services.ApiService
import app.wma.WmaInfo
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.gooutdoors.utilities.MainActivityClickListener
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun submitWmaFormCoroutine(
    fragment: MelbeNoFragment,
    responseRef: Ref.ObjectRef<SaveWMAEventResponse>
) {
    // When wmaFormInfo is null the request stays null. Offline, nothing is saved but the dialog
    // still shows, and its event name is null. Online, no service call is made.
    val wmaInfo = fragment.wmaFormInfo;
    val request: SaveWMAEventRequest? = if (wmaInfo != null) {
        fragment.submissionUtilities
        val activity = fragment.activity as MainActivity
        val information = fragment.formFragment.form
        val request = SaveWMAEventRequest.fromWMAInfo(wmaInfo, activity)
        val formQuestions = information.formQuestions
        if (formQuestions != null) {
            // Only answered questions are sent, keyed by question id.
            val answers = formQuestions
                .filter { it.answer != null }
                .associateBy({ it.id.toString() }, { it.answer.toString() })
            // Answers become one JSON object of strings. For example, question 12 answered "Yes"
            // gives {"12":"Yes"}. If two questions share an id, associateBy keeps the later one.
            request.formResponse = ApiService.gson.toJson(answers)
        }
        // The request keeps its default formId when the form has no type or the type has no id.
        val formID = information.formType?.formID
        if (formID != null) {
            request.formId = formID
        }
        request.eventName = wmaInfo.displayName
        request.appBuild = "Android 2024.228.0 (357)"
        // The timestamp carries no zone offset. NotRequired uses this single value for both dates,
        // so they are equal.
        val now = AppUtils.formatDate(Date(), "yyyy-MM-dd'T'HH:mm:ss")
        // CheckOut sets only the check-out date and CheckIn only the check-in date. Any other
        // state sets no date and logs nothing.
        when (wmaInfo.eventState) {
            EventState.CheckOut -> {
                request.checkOutDate = now
                AppUtils.logAnalyticsEvent(
                    "user_wma_checkout",
                    Pair("eventID", request.eventName),
                    Pair("success", "true")
                )
            }
            EventState.CheckIn -> {
                request.checkInDate = now
                AppUtils.logAnalyticsEvent(
                    "user_wma_checkin",
                    Pair("eventID", request.eventName),
                    Pair("success", "true"),
                    Pair("error", "false")
                )
            }
            EventState.NotRequired -> {
                request.checkInDate = now
                request.checkOutDate = now
                AppUtils.logAnalyticsEvent(
                    "user_wma_checkin",
                    Pair("eventID", request.eventName),
                    Pair("success", "true"),
                    Pair("error", "false")
                )
            }
            else -> {}
        }
        request
    } else null

    // Offline: store the submission locally and confirm it to the user.
    if (!(fragment.activity as MainActivity).isNetworkAvailable()) {
        // Dialogs and LiveData writes must run on the main thread. The loading flag is cleared
        // before anything else.
        withContext(Dispatchers.Main) {
            fragment.harvestViewModel.loadingLive.value = false
            if (request != null) {
                fragment.dataManager.saveOfflineWMASubmission(request)
            }
            val activity = fragment.activity as MainActivity
            val eventName = request?.eventName
            val builder = AlertDialog.Builder(activity, 2131952893)
            val confirmation = fragment.submissionUtilities.config?.wmaEventsSettings?.offlineCheckInConf
            builder.setMessage("$confirmation $eventName")
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, MainActivityClickListener(activity, 0))
            val dialog = builder.create()
            dialog.setTitle("Offline Confirmation")
            dialog.show()
            // -1 is the dialog's positive button. A text colour of -1 is the ARGB int 0xFFFFFFFF,
            // opaque white.
            val button = dialog.getButton(-1)
            button.setBackgroundResource(2131099678)
            button.setTextColor(-1)
        }
        // Returning here skips the service call, so responseRef is never set and the submit button
        // is not re-enabled on this path.
        return;
    }

    // Online: send the form to the service.
    if (request != null) {
        // The reply goes into responseRef, which the caller owns, as well as driving the dialog
        // below.
        val response = fragment.userService.saveWMAForm(request);
        responseRef.element = response;
    }

    // On Main UI thread
    withContext(Dispatchers.Main) {
        fragment.harvestViewModel.loadingLive.value = false
        if (fragment.wmaFormInfo != null) {
            // Without a response nothing is shown, and the submit button stays as it was.
            val signIn = responseRef.element
            if (signIn != null) {
                val wmaSignInId = signIn.wmaSignInId
                val utilities = fragment.submissionUtilities
                val activity = fragment.activity as MainActivity
                val response = responseRef.element
                val info = fragment.wmaFormInfo
                val builder = AlertDialog.Builder(activity, 2131952893)
                // An answer without an error code (Gson leaves it null) is as good as NONE.
                val confirmed = response != null && response.success && response.errorCode in setOf(null, WmaCheckInError.NONE)
                // CheckOut takes the check-out confirmation text. Every other state, including
                // NotRequired and a null state, takes the check-in text.
                val confirmation = when (info?.eventState) {
                    EventState.CheckOut -> utilities.config?.wmaEventsSettings?.onlineCheckOutConf
                    else -> utilities.config?.wmaEventsSettings?.onlineCheckInConf
                }
                // Success reads "<confirmation> <name> (<sign-in id>)". Failure adds the server's
                // message on a new line.
                val message = if (confirmed) {
                    "$confirmation ${info?.displayName} ($wmaSignInId)"
                } else {
                    "There was a problem upon $confirmation ${info?.displayName}\n${response?.message}"
                }
                builder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.confirm, DialogActionListener(2, response, activity))
                val dialog = builder.create()
                dialog.setTitle(if (confirmed) "Online Confirmation" else "Error")
                dialog.show()
                val button = dialog.getButton(-1)
                button.setBackgroundResource(2131099678)
                button.setTextColor(-1)
                // This is the only place in this function that re-enables the submit button.
                fragment.harvestSubmitButton.isEnabled = true
            }
        }
    }

}

/**
 * A check-in or check-out request for the event, sign-in and state the WMA info names: the
 * customer's id goes encrypted, the group members' ids as they are.
 */
private fun SaveWMAEventRequest.Companion.fromWMAInfo(wmaInfo: WmaInfo, activity: MainActivity): SaveWMAEventRequest =
    SaveWMAEventRequest().apply {
        wmaEventId = wmaInfo.wmaEventID
        wmaSignInId = wmaInfo.wmaSignInID
        eventState = wmaInfo.eventState
        encryptedCid = activity.encryptionService?.encryptCid(wmaInfo.customerId)
        groupCustomerIds = wmaInfo.groupInformation?.map { it.toString() }?.toRealmList() ?: realmListOf()
    }
