/*
 * Fetches the app configuration from Rackspace. getConfig gets an auth token, builds a versioned
 * JSON file name and passes both to getRackspaceConfigAsync on the IO dispatcher. The token is
 * cached in rackspaceToken after the first successful request. apiService and dataManager must be
 * assigned before any fetch. Each step catches its own failures, logs them only in debuggable
 * builds with data logging enabled, and reports them to Crashlytics. It then returns null or an
 * empty name instead of throwing.
 */
package com.talderix.gooutdoors.services

import android.content.Context
import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.AppConfig
import com.talderix.gooutdoors.models.GetRackspaceAuthRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class RackspaceService(context: Context) : BaseService(context) {

    internal val tag = "RackspaceService"
    /**
     * Cancelling this scope through cancelRackspaceServiceCoroutines stops coroutines launched in
     * it and blocks new ones there.
     */
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Must be set before getAuthTokenAsync or getRackspaceConfigAsync runs; an unset value throws
     * inside their try blocks and becomes a null result.
     */
    lateinit var apiService: ApiService

    lateinit var dataManager: DataManager

    internal var rackspaceToken: String? = null
    internal fun getJsonFileName(isTestMode: Boolean): String {
        return try {
            // App version name
            val version = "2024.228.0"
            // With "2024.228.0" the parts are [2024, 228, 0]; the last is "0", so in test mode the
            // name is the configured base name followed by _2024_228_Test.json.
            val versionArray = version.split(".").toMutableList()
            val majorVersion = versionArray[0]
            val minorVersion = versionArray[1]
            val testOrProdVersion = getTestModeString(isTestMode)
            // A trailing "0" version part is left out of the file name
            if (versionArray.last() == "0") {
                (context.getString(R.string.rackspace_config_filename)
                        + "_" + majorVersion +
                        "_" + minorVersion + "_"
                        + testOrProdVersion + ".json")
            } else {
                // Needs a third part; a shorter version throws here and the catch returns an empty
                // name.
                val patchVersion = versionArray[2]
                (context.getString(R.string.rackspace_config_filename)
                        + "_" + majorVersion + "_"
                        + minorVersion + "_" + patchVersion + "_"
                        + testOrProdVersion + ".json")
            }
        } catch (e: Exception) {
            val errorMessage = "Exception Caught on getJsonFileName(): " + e.message
            if (MainApplication.isDebuggable() && DataManager(MainApplication.getAppContext()).shouldLogData()) Log.e(tag, errorMessage)
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        }
    }

    internal fun getTestModeString(isTestMode: Boolean): String {
        return if (isTestMode) "Test" else "Prod"
    }

    suspend fun getAuthTokenAsync(): String? {
        return try {
            // A null or empty cached token falls through to a fresh request.
            if (rackspaceToken != null && rackspaceToken!!.isNotEmpty()) {
                return rackspaceToken
            }
            val apiInterface = apiService.createRackspaceAuthInterface()
            val tokenID = if (apiInterface != null) {
                apiInterface.getAuthentication(
                    GetRackspaceAuthRequest.getRequest(dataManager.rackspaceApiKeyCredential())
                )?.tokenID
            } else {
                null
            }
            // Stores the result even when null, so a missing token makes the next call ask again
            // instead of caching the failure.
            rackspaceToken = tokenID
            tokenID
        } catch (e: CancellationException) {
            if (MainApplication.isDebuggable() && DataManager(MainApplication.getAppContext()).shouldLogData()) Log.e(tag, "getAuthToken coroutine cancelled.")
            null
        } catch (e: Exception) {
            val errorMessage = "Exception caught on getAuthorizationToken: \n" + e.message
            if (MainApplication.isDebuggable() && DataManager(MainApplication.getAppContext()).shouldLogData()) Log.e(tag, errorMessage)
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    fun cancelRackspaceServiceCoroutines() {
        // Cancels the job behind coroutineScope, so coroutines launched in that scope stop.
        coroutineScope.coroutineContext.cancel()
    }

    /**
     * Returns null when no interface can be created or the request fails. The auth token and file
     * name are passed on unchanged.
     */
    internal suspend fun getRackspaceConfigAsync(savedRackspaceETag: String?, fileName: String?): AppConfig? {
        return try {
            val apiInterface = apiService.createRackspaceConfigInterface() ?: return null
            apiInterface.getUpdatedConfig(savedRackspaceETag, fileName)
        } catch (e: CancellationException) {
            if (MainApplication.isDebuggable() && DataManager(MainApplication.getAppContext()).shouldLogData()) Log.e(tag, "getRackspaceConfig coroutine cancelled.")
            null
        } catch (e: Exception) {
            val errorMessage = "Exception caught on getRackspaceConfig: \n" + e.message
            if (MainApplication.isDebuggable() && DataManager(MainApplication.getAppContext()).shouldLogData()) Log.e(tag, errorMessage)
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * The token is fetched before the file name is built, and both are ready before the config
     * request; failures inside these calls come back as null or an empty name rather than as
     * exceptions.
     */
    suspend fun getConfig(isTestMode: Boolean = false): AppConfig? {
        return withContext(Dispatchers.IO) {
            getRackspaceConfigAsync(getAuthTokenAsync(), getJsonFileName(isTestMode))
        }
    }
}
