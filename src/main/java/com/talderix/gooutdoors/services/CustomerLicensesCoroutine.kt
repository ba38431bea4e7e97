/*
 * run sends the cid, awaits the Retrofit response, records a user_licenses_synced analytics event
 * for the outcome, and returns the body only on a successful HTTP status.
 */
package com.talderix.gooutdoors.services

import android.util.Log
import android.util.Pair
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.GetCustomerLicenseRequest
import com.talderix.gooutdoors.models.GetCustomerLicenseResponse
import com.talderix.gooutdoors.utilities.AppUtils
import retrofit2.awaitResponse

/**
 * Fetches a customer's licences; null when no interface can be made or the call fails.
 */
internal class CustomerLicensesCoroutine(
    private val cid: String,
    private val service: CustomerLicenseService
) {
    suspend fun run(): GetCustomerLicenseResponse? {
        try {
            // A missing interface returns null before any analytics event is logged.
            val response = service.apiService.createLicenseInterface()
                ?.getCustomerLicenses(GetCustomerLicenseRequest(cid))?.awaitResponse() ?: return null
            AppUtils.logAnalyticsEvent(
                "user_licenses_synced",
                Pair("success", if (response.isSuccessful) "success" else "fail"),
                Pair("cid", cid)
            )
            // A non-2xx status is logged as fail and gives null; a successful one may still carry
            // a null body.
            return if (response.isSuccessful) response.body() else null
        } catch (ex: Exception) {
            // Exceptions, including network failures from awaitResponse, are logged as fail with
            // the error text, then fall through to null.
            AppUtils.logAnalyticsEvent("user_licenses_synced", Pair("success", "fail"), Pair("error", ex.toString()), Pair("cid", cid))
            if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e("LicenseService", "Exception Caught On getCustomerLicenses(): $ex")
            }
        }
        return null
    }
}
