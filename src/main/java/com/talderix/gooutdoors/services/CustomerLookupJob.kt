/*
 * Sends a customer lookup request through the license API and returns the parsed customer id
 * response. It returns null when the request is absent, when the API interface can't be created,
 * when the response is unsuccessful or when any exception is thrown. Only a successful reply logs
 * a success analytics event. A thrown exception is written to the local log only when data logging
 * is enabled, then reported to analytics and Crashlytics.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.MainApplication

import android.util.Log
import android.util.Pair
import com.talderix.gooutdoors.models.CustomerIdResponse
import com.talderix.gooutdoors.models.CustomerLookupRequest
import com.talderix.gooutdoors.utilities.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.awaitResponse

internal class CustomerLookupJob(

    private val request: CustomerLookupRequest?,
    private val customerLicenseService: CustomerLicenseService,
) {

    suspend fun lookupCustomer(): CustomerIdResponse? {
        try {
            // A null request ends the lookup before any network call is made.
            request ?: return null
            val customerLicenseApi =
                customerLicenseService.apiService.createLicenseInterface() ?: return null

            val call = customerLicenseApi.getCustomerId(request)

            val response = call.awaitResponse()

            // A non-2xx response returns normally from awaitResponse, skips this branch and
            // reaches the final null without any analytics event.
            if (response.isSuccessful) {
                AppUtils.logAnalyticsEvent(
                    "user_sync_responded",
                    Pair("Success", true), // BOOLEAN
                    Pair("Error", "none")
                )
                return response.body()
            }
        } catch (e: Exception) {
            val errorMessage =
                "Exception Caught On lookupCustomer(): " + e.message
            if (MainApplication.hasContext() &&
                DataManager(MainApplication.appContext()).shouldLogData()
            ) {
                Log.e("LicenseService", errorMessage)
            }
            AppUtils.logAnalyticsEvent(
                "user_sync_responded",
                Pair("Success", false), // BOOLEAN
                Pair("Error", e)
            )
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // Reached after an unsuccessful response or a caught exception.
        return null
    }
}
