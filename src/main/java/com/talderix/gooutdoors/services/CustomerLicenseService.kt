/*
 * Wraps the customer's license-related server calls so that each runs on the IO dispatcher. Most
 * methods start a helper job in a fresh CoroutineScope and return its Deferred, while the suspend
 * ones either switch context with withContext or await before returning. The helper jobs receive
 * this service, and the service itself calls the injected ApiService directly for hard cards and
 * vessels. The four injected fields are lateinit, so injection must happen before any method runs,
 * or the first access throws. Failures inside the two direct API calls are caught and turned into
 * empty or null results rather than thrown.
 */
package com.talderix.gooutdoors.services

import android.content.Context
import android.util.Log
import android.util.Pair
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.models.CustomerAwardPermitResponse
import com.talderix.gooutdoors.models.CustomerLookupRequest
import com.talderix.gooutdoors.models.CustomerIdResponse
import com.talderix.gooutdoors.models.CustomerReportRequest
import com.talderix.gooutdoors.models.CustomerVesselsResponse
import com.talderix.gooutdoors.models.GetCustomerHardCardRequest
import com.talderix.gooutdoors.models.GetCustomerDraroNexResponse
import com.talderix.gooutdoors.models.GetCustomerVesselsRequest
import com.talderix.gooutdoors.models.HardCardSettings
import com.talderix.gooutdoors.models.HuntApplication
import com.talderix.gooutdoors.utilities.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.io.InputStream
import javax.inject.Inject

class CustomerLicenseService(context: Context) : BaseService(context) {
    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var encryptionService: EncryptionService

    @Inject
    lateinit var realmManager: RealmManager

    @Inject
    lateinit var apiService: ApiService

    /**
     * Read through dataManager on every access, so it reflects the current online config rather
     * than one fixed when the service was built.
     */
    val config: Config? get() = dataManager.configFromOnline.config

    /**
     * Each call builds its own CoroutineScope, so the job is tied to no caller lifecycle and runs
     * until it finishes or the returned Deferred is cancelled.
     */
    fun getCustomerDemographicsAsync(cid: String): Deferred<*> {
        val rv = CoroutineScope(Dispatchers.IO)
            .async { CustomerDemographicsCoroutine(this@CustomerLicenseService, cid).run() }
        return rv
    }

    fun getCustomerDemographicsAsync(cid: Int): Deferred<*>? {
        // When encryption yields null, no job is started and the caller gets null instead of a
        // Deferred.
        val cidEncrypted = encryptionService.encryptCid(cid) ?: return null
        return getCustomerDemographicsAsync(cidEncrypted)
    }

    fun lookupCustomerAsync(customerLookupRequest: CustomerLookupRequest?): Deferred<CustomerIdResponse?> {
        val rv = CoroutineScope(Dispatchers.IO).async { CustomerLookupJob(customerLookupRequest, this@CustomerLicenseService).lookupCustomer() }
        return rv
    }

    fun getCustomerReportsAsync(request: CustomerReportRequest): Deferred<*> {
        val rv = CoroutineScope(Dispatchers.IO).async { CustomerReportSyncCoroutine(this@CustomerLicenseService, request)() }
        return rv
    }

    fun getReservationAsync(customerID: String): Deferred<*> {
        val rv = CoroutineScope(Dispatchers.IO).async { CustomerReservationSync(customerID, this@CustomerLicenseService).sync() }
        return rv
    }

    fun getGoLoginTokenAsync(cid: Int, token: String, urlReferrer: String): Deferred<*> {
        val rv = CoroutineScope(Dispatchers.IO).async { GoLoginTokenCoroutine(this@CustomerLicenseService, cid, token, urlReferrer)() }
        return rv
    }

    /**
     * A null orderId still returns a Deferred, which completes with null without any lookup being
     * made.
     */
    suspend fun getCidFromOrderIdAsync(orderId: String?): Deferred<*> {
        val rv = CoroutineScope(Dispatchers.IO).async { orderId?.let { cidFromOrderIdCoroutine(it) } }
        return rv
    }

    suspend fun getAllCustomerDraroNex(cid: String?): GetCustomerDraroNexResponse {
        try {
            val apiInterface = apiService.createLicenseInterface()
            apiInterface ?: return GetCustomerDraroNexResponse()
            val request = GetCustomerHardCardRequest(
                cid,
                config?.goOutdoorsLicenseSettings?.hardCardSettings?.expirationThresholdDays ?: 0
            )
            // Never returns null: a missing interface, a null reply and any exception all give an
            // empty response.
            return apiInterface.getCustomerDraroNex(request = request) ?: GetCustomerDraroNexResponse()
        } catch (e: Exception) {
            val message = "Exception Caught On getAllCustomerDraroNex() : \n${e.message}"
            // Logging needs the application to be initialized and its DataManager to allow it,
            // while the Crashlytics record below happens either way.
            if (MainApplication.isInitialized()) {
                val application = MainApplication.instance
                if (DataManager(application).shouldLogData()) {
                    Log.e("LicenseService", message)
                }
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            return GetCustomerDraroNexResponse()
        }
    }

    suspend fun getAllCustomerVessels(cid: String?): CustomerVesselsResponse? {
        try {
            var vesselsResponse: CustomerVesselsResponse? = null
            val apiInterface = apiService.createLicenseInterface()
            if (apiInterface != null) {
                vesselsResponse = apiInterface.getCustomerVessels(request = GetCustomerVesselsRequest(cid))
            }
            // A missing interface or a null reply becomes an empty list, so null comes only from
            // the catch branch and callers can tell a failure apart from having no vessels.
            if (vesselsResponse == null) {
                vesselsResponse = CustomerVesselsResponse(listOf())
            }
            // The success event is sent even when the empty fallback was used.
            AppUtils.logAnalyticsEvent("user_vehicles_synced", Pair("Success", "success"), Pair("Error", "none"), Pair("cid", cid))
            return vesselsResponse
        } catch (e: Exception) {
            val message = "Exception Caught On getAllCustomerVessels() : \n${e.message}"
            if (MainApplication.isInitialized() && DataManager(MainApplication.instance).shouldLogData()) {
                Log.e("LicenseService", message)
            }
            AppUtils.logAnalyticsEvent("user_vehicles_synced", Pair("Success", "fail"), Pair("Error", e), Pair("cid", cid))
            return null
        }
    }

    suspend fun getCustomerAwardPermits(customerId: String?): CustomerAwardPermitResponse? {
        return withContext(Dispatchers.IO) { CustomerAwardPermitsCoroutine(this@CustomerLicenseService, customerId).run() }
    }

    suspend fun generatePDFAwardPermit(huntApplication: HuntApplication?, context: Context?): String? {
        // If either argument is null, no PDF work is done and null is returned.
        return withContext(Dispatchers.IO) { if (huntApplication != null && context != null) awardPermitPdfCoroutine(huntApplication, context) else null }
    }

    fun getWaterfowlBlindsAsync(cid: String): Deferred<*> {
        val rv = CoroutineScope(Dispatchers.IO).async { WaterfowlBlindFetcher(cid, this@CustomerLicenseService).fetch() }
        return rv
    }

    suspend fun getImageAsync(url: String?): InputStream? {
        // Awaited at once, so the caller suspends until the stream is fetched, and a null url
        // gives null.
        val rv = CoroutineScope(Dispatchers.IO).async { url?.let { ImageStreamFetcher(it, this@CustomerLicenseService).fetch() } }
        return rv.await()
    }

    suspend fun syncConfigHardCardImages(): HardCardSettings? {
        return withContext(Dispatchers.IO) { with(HardCardSettingsLoader(this@CustomerLicenseService)) { load() } }
    }

    fun addBiometricTokenAsync(token: String, cid: Int): Deferred<com.talderix.gooutdoors.models.AddBiometricTokenResponse> {
        val rv = CoroutineScope(Dispatchers.IO).async { addBiometricTokenCoroutine(cid, token) }
        return rv
    }

    fun getCustomerLicensesAsync(cid: String): Deferred<*> {
        val rv = CoroutineScope(Dispatchers.IO).async { CustomerLicensesCoroutine(cid, this@CustomerLicenseService).run() }
        return rv
    }
}
