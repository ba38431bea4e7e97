/*
 * Looks up a customer id from an order id string through the license API, returning null when the
 * string isn't an integer, the interface or call is unavailable, the reply fails, or an exception
 * is thrown.
 */
package com.talderix.gooutdoors.services

import android.util.Log
import android.util.Pair
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.GetIdFromOidRequest
import com.talderix.gooutdoors.utilities.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.awaitResponse

suspend fun CustomerLicenseService.cidFromOrderIdCoroutine(oid: String): Int? {
    return try {
        // Non-numeric input such as "A12" returns null before any network call.
        val licenseId = oid.toIntOrNull() ?: return null

        val api = apiService.createLicenseInterface() ?: return null

        val call = api.getCustomerIdFromOrderId(GetIdFromOidRequest(licenseId)) ?: return null

        val response = call.awaitResponse()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            val cid = body.cid
            // Analytics receives the original string, not the parsed integer.
            AppUtils.logAnalyticsEvent("system_get_oid_from_url", Pair("oid", oid))

            return cid
        }
        null
    } catch (e: Exception) {
        val message = "Exception caught on GetCidFromOrderId: ${e.message}"
        if (MainApplication.isInstanceInitialized() && DataManager(MainApplication.instance).shouldLogData()) {
            Log.e("LicenseService", message)
        }
        FirebaseCrashlytics.getInstance().recordException(e)
        null
    }
}
