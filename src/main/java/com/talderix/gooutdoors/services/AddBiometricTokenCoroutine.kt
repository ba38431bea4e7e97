/*
 * Saves a customer's biometric token through the license API and returns the server's reply, or
 * the same failure response on every error path, so callers never receive null.
 */
package com.talderix.gooutdoors.services

import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.AddBiometricTokenResponse
import com.talderix.gooutdoors.models.AddBiometricTokenRequest
import com.talderix.gooutdoors.utilities.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.awaitResponse

suspend fun CustomerLicenseService.addBiometricTokenCoroutine(
    cid: Int,
    token: String
): AddBiometricTokenResponse {
    // Shared failure value returned for a null interface, a null call, an unsuccessful or bodiless
    // reply, and any exception.
    val empty = AddBiometricTokenResponse(false, "failed to save token")

    val request = AddBiometricTokenRequest(cid, token)

    return try {
        val api = apiService.createLicenseInterface() ?: return empty
        val call = api.addBiometricToken(request) ?: return empty
        val response = call.awaitResponse()

        val body = response.body()
        if (response.isSuccessful && body != null) {
            // The analytics event fires only when a body was actually received.
            AppUtils.logAnalyticsEvent("user_biometric_answered")
            body
        } else {
            empty
        }
    } catch (e: Exception) {
        val message = "Exception caught on addBiometricToken: ${e.message}"
        // Local logging needs an initialized application instance and logging enabled; Crashlytics
        // records the exception either way.
        if (MainApplication.isInstanceInitialized() && DataManager(MainApplication.instance).shouldLogData()) {
            Log.e("BiometricService", message)
        }
        FirebaseCrashlytics.getInstance().recordException(e)
        empty
    }
}
