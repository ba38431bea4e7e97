/*
 * Submits harvest records and fetches business tags, harvest limits, customer tags and form
 * configuration through a gamecheck API interface built by apiService, reading URLs and
 * duplicate-check settings from the online config held by dataManager. The lateinit services must
 * be assigned before any method is called. Submission, business-tag and harvest-limit calls catch
 * exceptions, record analytics events, and return null instead of throwing. The remaining getters
 * hand their work to IO-dispatched coroutines.
 */
package com.talderix.gooutdoors.services

import android.content.Context
import android.util.Log
import android.util.Pair
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.models.GetBusinessTagsResponse
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.models.GetHarvestRulesResponse
import com.talderix.gooutdoors.models.SaveHarvestRecordBody
import com.talderix.gooutdoors.models.SaveHarvestRecordRequest
import com.talderix.gooutdoors.models.SaveHarvestRecordResponse
import com.talderix.gooutdoors.utilities.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class GameCheckService(context: Context) : BaseService(context) {
    /**
     * Reading any of these four before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var apiService: ApiService
    lateinit var encryptionService: EncryptionService
    lateinit var dataManager: DataManager
    lateinit var dataSyncService: DataSyncService

    val tag = "GameCheckService"

    /**
     * Read again on each access, so a config replaced in dataManager is seen on the next call;
     * null when no online config is present.
     */
    val config: Config?
        get() {
            return dataManager.configFromOnline.config
        }

    /**
     * Delegates to the private overload, then chooses between two paths. A successful response
     * logs a success event and returns the body. Anything else falls through to one failure event
     * and a null result: a non-2xx response, a null response because no API interface was built,
     * or an exception.
     */
    suspend fun saveHarvestRecordAsync(customerId: String, harvestRecord: SaveHarvestRecordRequest, isNonScoring: Boolean = false): SaveHarvestRecordResponse? {
        var statusCode: Int? = null
        try {
            val response = saveHarvestRecordAsync(harvestRecord, isNonScoring)
            statusCode = response?.code()

            // Prepare error data just in case
            if (response?.isSuccessful == true) {
                val rsp = response.body()
                // True only when the confirmation number is non-null and non-blank: "" or a null
                // body skips the history sync. The sync runs in its own IO scope and is not
                // awaited.
                if (rsp?.confirmationNumber?.isNullOrBlank() == false) {
                    //Sync history
                    CoroutineScope(Dispatchers.IO).launch { syncJalroRen(customerId) }
                }

                if (harvestRecord.isFeralSwine) {
                    AppUtils.logAnalyticsEvent("harvest_feral_submitted")
                }

                AppUtils.logAnalyticsEvent("harvest_submitted", Pair("Success", true),
                        Pair("ConfirmationNumber", rsp?.confirmationNumber),
                        Pair("FormId", harvestRecord.formId))
                // The body may be null on a 2xx response, and the success event is still logged.
                return rsp
            }

        } catch (ex: Exception) {
            val message = "Exception Caught upon Saving Harvest Record:\n ${ex.message}"
            // The logcat message is gated on a DataManager built from the application instance,
            // and only once the application is initialized.
            if (MainApplication.isInitialized() && DataManager(MainApplication.instance).shouldLogData()) {
                Log.e(tag, message)
            }
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

        // statusCode stays null when the exception came before a response, or when no response was
        // made.
        AppUtils.logAnalyticsEvent("harvest_submitted", Pair("Success", false),
                Pair("ResponseCode", statusCode),
                Pair("FormId", harvestRecord.formId))
        return null
    }

    /**
     * Mutates the caller's request. Scoring submissions copy dupeCheck and threshold from config
     * validation when it exists. Non-scoring ones force dupeCheck off and leave the threshold
     * untouched. Returns null when no API interface can be built.
     */
    private suspend fun saveHarvestRecordAsync(harvestRecord: SaveHarvestRecordRequest, isNonScoring: Boolean = false): Response<SaveHarvestRecordResponse>? {
        if (!isNonScoring) {
            val validation = config?.goOutdoorsGameCheckSettings?.validation

            if (validation != null) {
                harvestRecord.dupeCheck = validation.dupeCheck
                harvestRecord.dupeThreshold = validation.dupeCheckThreshold
            }
        } else {
            harvestRecord.dupeCheck = false
        }

        val api = apiService.createGamecheckInterface()

        return api?.saveHarvestRecord(SaveHarvestRecordBody(harvestRecord))
    }


    /**
     * The configured URL only gates the call and is not passed to getBusinessTags.
     */
    suspend fun getCustomerBusinessTagsAsync(): GetBusinessTagsResponse? {
        try {
            val url = config?.urls?.getBusinessTags

            if (url.isNullOrEmpty()) {
                return null
            }

            // A missing interface returns null without logging any analytics event.
            val api = apiService.createGamecheckInterface() ?: return null

            val response = api.getBusinessTags()
            // The success event is logged only after the request returns. If the request throws,
            // only a "fail" event is logged.
            AppUtils.logAnalyticsEvent("user_businesstags_synced", Pair("Success", "success"), Pair("Error", "none"))
            return response
        }
        catch (ex: Exception) {
            AppUtils.logAnalyticsEvent("user_businesstags_synced", Pair("Success", "fail"), Pair("Error", ex.toString()))
            val message = "Exception Caught on getCustomerBusinessTags:\n${ex.message}"
            if (MainApplication.isInitialized() && DataManager(MainApplication.instance).shouldLogData()) {
                Log.e(tag, message)
            }
        }

        return null
    }

    /**
     * The default url is read from config at call time. A null url makes the Deferred resolve to
     * null without syncing. The new scope is not tied to the caller, so cancelling the caller does
     * not cancel this work.
     */
    fun getCustomerJalroRenAsync(cid: String, url: String? = config?.urls?.getCustomerJalroRen) =
        CoroutineScope(Dispatchers.IO).async { url?.let { jalroRenSyncCoroutine(cid, it) } }

    fun getCustomerHarvestTagsAsync(cid: String) =
        CoroutineScope(Dispatchers.IO).async { fetchCustomerHarvestTags(cid) }

    suspend fun getFormConfiguration(formId: Int): GetFormConfigurationResponse? {
        // Suspends the caller until the fetch finishes on the IO dispatcher.
        return withContext(Dispatchers.IO) { fetchFormConfiguration(formId) }
    }

    suspend fun getHarvestLimitsAsync(): GetHarvestRulesResponse? {
        var response: GetHarvestRulesResponse? = null

        try {
            val url = config?.urls?.getHarvestLimits

            if (!url.isNullOrEmpty()) {
                val api = apiService.createGamecheckInterface()

                if (api != null) {
                    response = api.getHarvestLimits()
                }
            }
        }
        catch (ex: Exception) {
            AppUtils.logAnalyticsEvent("harvest_limit_synced", Pair("Success", "fail"), Pair("Error", ex.toString()))
            val message = "Exception Caught on getHarvestLimits:\n${ex.message}"
            if (MainApplication.isInitialized() && DataManager(MainApplication.instance).shouldLogData()) {
                Log.e(tag, message)
            }
        }

        // Always logged. After an exception, two events result: the caught error, then this "fail"
        // event with Error "none".
        AppUtils.logAnalyticsEvent("harvest_limit_synced", Pair("Success", if (response != null) "success" else "fail"), Pair("Error", "none"))
        return response
    }
}
