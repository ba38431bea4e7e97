/*
 * Fetches the app's JSON configuration from cloud file storage through RackspaceService, returning
 * null instead of throwing on any failure. The URL is the storage container path, then the
 * Firebase project id, then a test-mode segment and a file name, both taken from the service for
 * the testMode flag. An auth token is requested only while the service's shared rackspaceToken is
 * null, then passed to the config request. Every progress log is gated on data logging being
 * enabled, and every exception is logged and reported to Crashlytics.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.MainApplication

import android.util.Log
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.AppConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talderix.gooutdoors.models.ModelUtils

class AppConfigFetcher(
    private val rackspaceService: RackspaceService,
    private val testMode: Boolean,
) {
    suspend fun fetch(): AppConfig? {
        return try {
            val fullyQualifiedURL = "https://storage101.iad3.clouddrive.com/v1/MossoCloudFS_ACCOUNT_ID/ConfigFilesNative/" +
                    rackspaceService.context.getString(R.string.firebase_project_id) + "/" +
                    rackspaceService.getTestModeString(testMode) + "/" +
                    rackspaceService.getJsonFileName(testMode)

            // Logging needs both an initialized application and DataManager reporting data logging
            // on, and the same check guards each log call below.
            if (MainApplication.isInitialized() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
                Log.i(rackspaceService.tag, "BEFORE AUTH")
            }

            // The auth token is fetched once and reused afterwards.
            if (rackspaceService.rackspaceToken == null) {
                // If the request yields null, the field stays null and the next fetch asks again.
                // An empty string is stored, though, so later calls skip the request and return
                // null.
                rackspaceService.rackspaceToken = rackspaceService.getAuthTokenAsync()
            }

            if (MainApplication.isInitialized() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
                Log.i(rackspaceService.tag, "AFTER AUTH")
            }

            // This one test covers both a null and an empty token, and either one returns null
            // without requesting the config.
            if (rackspaceService.rackspaceToken?.isNotEmpty() != true) null
            else {
                if (MainApplication.isInitialized() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
                    Log.i(rackspaceService.tag, "BEFORE CONFIG")
                }

                val c = rackspaceService.getRackspaceConfigAsync(rackspaceService.rackspaceToken!!, fullyQualifiedURL)

                if (MainApplication.isInitialized() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
                    Log.i(rackspaceService.tag, "AFTER CONFIG")
                }

                c
            }

        } catch (e: Exception) {
            // The exception is turned into log text with this prefix. The exception itself still
            // goes to Crashlytics and the method returns null.
            val message: String = ModelUtils.describeException(
                e,
                "Exception caught on getConfig(): ",
                "message"
            )
            if (MainApplication.isInitialized() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
                Log.e(rackspaceService.tag, message)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }
}
