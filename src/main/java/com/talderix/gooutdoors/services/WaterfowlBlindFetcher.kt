/*
 * Loads a customer's waterfowl blinds from the license API by awaiting the call without blocking
 * the thread. The list is returned only for a successful response. A missing interface or call, a
 * non-success status or an exception all yield null, and exceptions are also logged when enabled
 * and reported to Crashlytics.
 */
package com.talderix.gooutdoors.services

import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.GetCustomerWaterfowlBlindsRequest
import com.talderix.gooutdoors.models.WaterfowlBlind
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.awaitResponse

internal class WaterfowlBlindFetcher(
    private val cid: String,
    private val service: CustomerLicenseService
) {
    suspend fun fetch(): List<WaterfowlBlind>? {
        // Stays null unless the success branch assigns the body, and it is the single value
        // returned.
        var receivedBlind: List<WaterfowlBlind>? = null
        try {
            val requestBody = GetCustomerWaterfowlBlindsRequest(cid)
            val api = service.apiService.createLicenseInterface()
            if (api != null) {
                val call = api.getCustomerWaterfowlBlind(requestBody)
                if (call != null) {
                    val response = call.awaitResponse()
                    if (response.isSuccessful) {
                        receivedBlind = response.body()
                    }
                }
            }
        } catch (ex: Exception) {
            val message = "Exception Caught On getWaterfowlBlinds() : \n$ex"
            if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e("LicenseService", message)
            }
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        return receivedBlind
    }
}
