/*
 * Answers authentication challenges by creating a token credential for the challenge's request URL
 * from the stored username and password. On success the request continues with that credential; on
 * failure the error is sent to Crashlytics and the request is told to fail with it. Log lines are
 * written only when both logging switches allow.
 */
package app.offline

import android.util.Log
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallenge
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallengeHandler
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.TokenCredential
import com.talderix.gooutdoors.services.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talderix.gooutdoors.MainApplication

class TokenAuthenticationHandler(private val username: String, private val password: String) : ArcGISAuthenticationChallengeHandler {
    override suspend fun handleArcGISAuthenticationChallenge(arcGISAuthenticationChallenge: ArcGISAuthenticationChallenge): ArcGISAuthenticationChallengeResponse {
        // Requests the longest validity period an Int can express.
        val validityPeriod = Int.MAX_VALUE
        val createTokenCredentialResult = TokenCredential.create(
            arcGISAuthenticationChallenge.getRequestUrl(),
            username,
            password,
            validityPeriod
        )
        val exceptionOrNull = createTokenCredentialResult.exceptionOrNull()
        if (exceptionOrNull == null) {
            // No exception means the result holds a credential, so the cast succeeds.
            val tokenCredential = createTokenCredentialResult.getOrNull() as TokenCredential
            if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.d("TokenCredential Creation", "Succeeded")
            }
            return ArcGISAuthenticationChallengeResponse.ContinueWithCredential(tokenCredential)
        } else {
            if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e("TokenCredential Creation", "Failed")
            }
            // Reported even when logging is switched off, before the challenge is failed with the
            // same exception.
            FirebaseCrashlytics.getInstance().recordException(exceptionOrNull)
            return ArcGISAuthenticationChallengeResponse.ContinueAndFailWithError(exceptionOrNull)
        }
    }
}
