/*
 * Sends a customer id request through the Gamecheck interface to the given url and returns the
 * response body on success. Any other outcome yields null: a missing interface or call, a
 * non-success status, or an exception. Both success and exception log a user_harvests_synced
 * analytics event, and only the success event includes the cid run through
 * encryptionService.decryptCid.
 */
package com.talderix.gooutdoors.services

import android.util.Log
import android.util.Pair
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.CustomerIdRequest
import com.talderix.gooutdoors.models.GetJalroRenResponse
import com.talderix.gooutdoors.models.ModelUtils
import com.talderix.gooutdoors.utilities.AppUtils
import retrofit2.awaitResponse

/// <summary>
/// A method to call a GoOutdoors API
/// </summary>
internal suspend fun GameCheckService.jalroRenSyncCoroutine(
    cid: String,
    url: String
): GetJalroRenResponse? {
    try {
        val customerIdRequest = CustomerIdRequest(sCustomerId = cid)

        // If either factory returns null, the sync ends with null and logs no analytics event.
        val goOutDoorsApi = apiService.createGamecheckInterface() ?: return null
        val call = goOutDoorsApi.getCustomerJalroRen(customerIdRequest, url) ?: return null

        val result = call.awaitResponse()

        return if (result != null && result.isSuccessful) {
            AppUtils.logAnalyticsEvent(
                "user_harvests_synced",
                Pair("Success", "success"),
                Pair("Error", "none"),
                Pair(
                    "cid",
                    "${encryptionService.decryptCid(customerIdRequest.customerId)}"
                )
            )

            result.body()
        } else
            null

    } catch (e: Exception) {

        // The failure event carries the exception text and a fixed "none" cid, so no customer id
        // is reported when an exception occurs.
        AppUtils.logAnalyticsEvent(
            "user_harvests_synced",
            Pair("Success", "fail"),
            Pair("Error", "$e"),
            Pair("cid", "none"))

        if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
            Log.e(
                tag,
                ModelUtils.describeException(
                    e,
                    "Exception Caught on getCustomerJalroRen:\n",
                    "message"
                )
            )
        }
    }

    return null
}
