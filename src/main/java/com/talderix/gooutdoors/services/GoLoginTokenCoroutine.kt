/*
 * Requests a login token for a customer id, token and referrer through the license interface. It
 * returns the response body, or null when the interface is missing, the call throws or the status
 * is not successful.
 */
package com.talderix.gooutdoors.services

import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.GetLoginTokenRequest
import com.talderix.gooutdoors.models.GetLoginTokenResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.awaitResponse
import kotlin.coroutines.cancellation.CancellationException

class GoLoginTokenCoroutine(
    private val service: CustomerLicenseService,
    private val cid: Int,
    private val token: String,
    private val urlReferrer: String
) {
    suspend operator fun invoke(): GetLoginTokenResponse? {
        return try {
            val request = GetLoginTokenRequest(cid, token, urlReferrer)
            service.apiService.createLicenseInterface()
                ?.getLoginToken(request)
                ?.awaitResponse()
                ?.takeIf { it.raw().isSuccessful }
                ?.body()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine stops instead of being reported as
            // a failure.
            throw e
        } catch (e: Exception) {
            // Other errors are logged only when logging is enabled, sent to Crashlytics and turned
            // into null.
            val message = "Exception caught on getGoLoginTokenAsync: ${e.message}"
            if (MainApplication.isInitialized() &&
                DataManager(MainApplication.getInstance()).shouldLogData()
            ) {
                Log.e("LicenseService", message)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }
}
