/*
 * Sends WMA sign-in forms that were stored while offline and keeps the Realm copies of WMA events
 * and customer events in step with the server. saveOfflineWMAForms posts each stored submission
 * through saveWMAForm and writes back the list of those not saved, with their attempt counts
 * raised. It also collects the saved ones, which handleOfflineWMASubmission shows in a dialog
 * before it fetches customer events and all events again. Server calls go through interfaces built
 * by ApiService, the customer ID is encrypted first, and results are stored through RealmManager.
 */
package com.talderix.gooutdoors.services

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.util.Pair
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.models.GetCustomerWmaEventsRequest
import com.talderix.gooutdoors.models.GetCustomerWMAEventsResponse
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.models.GetParticipantLimitForWMAEventResponse
import com.talderix.gooutdoors.models.GetWMAEventsRequest
import com.talderix.gooutdoors.models.SaveWMAEventRequest
import com.talderix.gooutdoors.models.SaveWMAEventResponse
import com.talderix.gooutdoors.models.WMAParentEvent
import com.talderix.gooutdoors.utilities.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util2.Helpers
import app.wma.EventState
import java.util.Collections

class OfflineWmaSyncService(context: Context) : BaseService(context) {
    internal val tag = OfflineWmaSyncService::class.simpleName

    /**
     * These must be assigned before any method here runs, because reading a lateinit property
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var dataManager: DataManager
    lateinit var realmManager: RealmManager
    lateinit var encryptionService: EncryptionService
    lateinit var apiService: ApiService
    lateinit var gameCheckService: GameCheckService

    /**
     * This is read again from dataManager on every access, so a refreshed online config is used
     * without rebuilding the service. The value may be null.
     */
    internal val config: Config?
        get() {
            val configFromOnline = dataManager.configFromOnline
            return configFromOnline.config
        }

    /**
     * Runs on the IO dispatcher and returns without saving when the ID, the encryption, the
     * interface or the response events are null.
     */
    internal suspend fun syncCustomerWMAEvents(customerID: Int?): Unit = withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
        val customerEvents = syncCustomerWMA(customerID)?.second?.events ?: return@withContext
        realmManager.save(customerEvents)
    }

    private suspend fun syncAllCustomerWMAEvents() = withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
        // Customers are synced at once, one job each.
        CustomerEventSync(this@OfflineWmaSyncService).syncAllCustomerWmaEvents(this)
    }

    /**
     * The result is reported through the two caller-owned lists, not a return value. For example,
     * a request at attempt 2 that fails becomes attempt 3 and is listed. On the next pass it is
     * listed again without being sent.
     */
    internal suspend fun performOfflineCheckIn(request: SaveWMAEventRequest, entriesToRemove: MutableList<SaveWMAEventRequest>, savedEntries: MutableList<WMASubmissionResults>) {
        // Requests that already failed three times are not sent again
        if (request.attempt >= 3) {
            entriesToRemove.add(request)

            return
        }

        val result = saveWMAForm(request)

        // A null response and a null success flag both count as a failure.
        if (result?.success == true) {
            savedEntries.add(WMASubmissionResults(result.wmaSignInId, request.eventName ?: "", request.eventState))
        } else {
            request.attempt = request.attempt + 1
            entriesToRemove.add(request)
        }
    }

    suspend fun saveWMAForm(request: SaveWMAEventRequest?): SaveWMAEventResponse? = withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
        // A null request returns null without any server call.
        request ?: return@withContext null
        // A failed call gives null (reported), as a refused one counts as a failure.
        saveWmaEvent(request)
    }

    private suspend fun saveOfflineWMAForms(): List<WMASubmissionResults> = withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
        val entriesToRemove = mutableListOf<SaveWMAEventRequest>()
        val savedEntries = mutableListOf<WMASubmissionResults>()
        // Requests are handled one at a time in stored order, and each server call finishes before
        // the next one starts.
        dataManager.getAllOfflineWMASubmissions().forEach { performOfflineCheckIn(it, entriesToRemove, savedEntries) }
        // This list holds the failed requests and those already at three attempts; successfully
        // saved requests are not in it.
        dataManager.saveOfflineWMASubmissions(entriesToRemove)
        savedEntries
    }

    /**
     * Returns null only when customerID is null or encryption gives null. A missing interface
     * still gives a pair, with a null response.
     */
    suspend fun syncCustomerWMA(customerID: Int?): Pair<Int?, GetCustomerWMAEventsResponse?>? {
        customerID ?: return null
        val cid: String = encryptionService.encryptCid(customerID) ?: return null
        val wmaApi = apiService.createWMAInterface()
        val customerEvents: GetCustomerWMAEventsResponse? = wmaApi?.let {
            it.getCustomerWMAEvents(
                request = GetCustomerWmaEventsRequest(cid, 1)
            )
        }
        return Pair<Int?, GetCustomerWMAEventsResponse?>(customerID, customerEvents)
    }

    suspend fun handleOfflineWMASubmission(context: Context?) {
        val savedForms = syncAllWma()
        // When nothing was saved, there is no dialog and no resync.
        if (savedForms.isEmpty()) return

        // The confirmation dialog has to be shown on the main thread
        withContext(Dispatchers.Main) { showOfflineSubmissionDialog(savedForms, context) }
        // This runs after the dialog has been shown; customer events come first, then all WMA
        // events.
        syncAllCustomerWMAEvents()
        syncWMAEvents()
    }

    /** The participant limit of the event for each day up to maxDaysInFuture days ahead. */
    suspend fun getDailyParticipantsAvailable(eventID: Int, maxDaysInFuture: Int): GetParticipantLimitForWMAEventResponse? =
        DailyParticipantLimitFetcher(this, eventID, maxDaysInFuture).fetch()

    suspend fun syncWMAForms(): Boolean {
        // Only an explicit true enables this. Null settings count as disabled, so the method
        // returns false without doing any work.
        if (config?.wmaEventsSettings?.offlineSignInEnabled != true) return false

        // Each call on this wrapper is synchronized, because the list is handed to work that runs
        // on the IO dispatcher.
        val canGameCheck = Collections.synchronizedList(mutableListOf<GetFormConfigurationResponse?>())

        return withContext(Dispatchers.IO) {
            // The zones are read through the Realm that syncWMAEvents stored them with: another
            // service's Realm may not have seen that write yet, and would list no forms.
            loadAndSaveGameCheckForms(gameCheckService, canGameCheck, realmManager.getRootParentWMAEvents())
        }
    }

    suspend fun syncWMAEvents(): Boolean {
        return try {
            // Each null along the way returns false before the delete, so the stored events are
            // left as they were.
            val wmaInterface = apiService.createWMAInterface(timeout = 35L) ?: return false
            val allWMAEvents = wmaInterface.getAllWMAEvents(request = GetWMAEventsRequest())
            val wmaEvents = allWMAEvents?.events ?: return false
            // Clearing first leaves the table holding only the server's current list, with no
            // events left over from earlier syncs.
            realmManager.deleteAll(WMAParentEvent::class)
            realmManager.save(wmaEvents)
            // The analytics event is logged for both outcomes; only the Log call depends on the
            // logging setting.
            AppUtils.logAnalyticsEvent("wma_events_update", Pair("success", "true"))
            true
        } catch (e: Exception) {
            val message = "Error Upon Sync of WMA Events\n$e"
            if (MainApplication.isInstanceInitialized() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
                Log.e(tag, message)
            }
            AppUtils.logAnalyticsEvent("wma_events_update", Pair("success", "false"))
            false
        }
    }

    /**
     * Entries are appended one after another, each as prefix, name and ID in parentheses. For
     * example, a CheckOut entry named X with ID 42 adds offlineCheckOutConf followed by "X (42)".
     */
    private fun buildMessage(entries: List<WMASubmissionResults>): String {
        var result = ""

        entries.forEach {
            val prefix = when (it.eventState) {
                    EventState.CheckOut -> config?.wmaEventsSettings?.offlineCheckOutConf
                    else -> config?.wmaEventsSettings?.offlineCheckInConf
                }

            result = result + prefix + it.eventName + " (" + it.signInId + ")"
        }

        return result
    }

    internal fun showOfflineSubmissionDialog(offlineEntries: List<WMASubmissionResults>, context: Context?) {
        val message: String = buildMessage(offlineEntries)
        val alertDlg: AlertDialog.Builder = AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
        alertDlg
            .setMessage(message)
            .setCancelable(true)
            .setPositiveButton("Ok") { di, _ ->
                di.dismiss()
            }

        val alertDialog: AlertDialog = alertDlg.create()
        alertDialog.setTitle("Offline Confirmation")
        alertDialog.show()

        // getButton returns the button only after show() has built the dialog, so the styling has
        // to come after show().
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
            setBackgroundResource(R.color.secondary)
            setTextColor(Color.WHITE)
        }
    }
}
