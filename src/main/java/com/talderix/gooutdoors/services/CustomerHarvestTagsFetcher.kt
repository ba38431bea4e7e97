/*
 * Fetches a customer's harvest tags from the remote service and returns the response body with
 * duplicates removed, or null. A successful call and a thrown exception each log a
 * user_tags_synced analytics event that carries the cid after it passes through decryptCid.
 */
package com.talderix.gooutdoors.services

import android.util.Log
import android.util.Pair
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.CustomerIdRequest
import com.talderix.gooutdoors.models.GetCustomerHarvestTagsResponse
import com.talderix.gooutdoors.utilities.AppUtils
import retrofit2.awaitResponse

suspend fun GameCheckService.fetchCustomerHarvestTags(cid: String): GetCustomerHarvestTagsResponse? {
    try {
        val request = CustomerIdRequest(cid)
        // If the interface or the call is null, this block is skipped and control reaches the null
        // return below.
        apiService.createGamecheckInterface()?.getCustomerHarvestTags(request)?.let { response ->
            val result = response.awaitResponse()

            if (result.isSuccessful) {
                AppUtils.logAnalyticsEvent("user_tags_synced",

                    Pair("Success", "success"),
                    Pair("Error", "none"),
                    Pair("cid", "${encryptionService.decryptCid(cid)}")
                )

                // Only a successful response is deduplicated. An empty body gives null, and a
                // non-success status returns null without logging an event.
                return result.body()
                    ?.apply { removeDuplicates() }
            } else {
                return null
            }
        }
        return null
    } catch (e: Exception) {
        // Any exception, including one thrown while awaiting the response, logs a fail event. The
        // stack trace reaches logcat only when the application instance exists and data logging is
        // enabled.
        AppUtils.logAnalyticsEvent("user_tags_synced",

            Pair("Success", "fail"),
            Pair("Error", "$e"),
            Pair("cid", "${encryptionService.decryptCid(cid)}")
        )

        val message = "Exception Caught on getCustomerHarvestTags: " + e.stackTraceToString()
        if (MainApplication.isInstanceInitialized() && DataManager(MainApplication.instance).shouldLogData()) {
            Log.e(tag, message)
        }
        return null
    }
}
