/*
 * Extension on OfflineWmaSyncService that sends one WMA event request through its API client and
 * returns the response, or null on any failure.
 */
package com.talderix.gooutdoors.services

import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.ModelUtils
import com.talderix.gooutdoors.models.SaveWMAEventRequest
import com.talderix.gooutdoors.models.SaveWMAEventResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics

suspend fun OfflineWmaSyncService.saveWmaEvent(
    request: SaveWMAEventRequest):
        SaveWMAEventResponse? {
        val tag = this.tag
        return try {
            // A null interface ends the call with null before any request is sent.
            val wmaInterface = apiService.createWMAInterface() ?: return null
            wmaInterface.saveWMAEvent(request = request)
        } catch (ex: Exception) {
            val errorDetail = ModelUtils.describeException(ex,
                "Error Upon Saving WMA Form\n", "message")
            if (MainApplication.isInitialized() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
                Log.e(tag, errorDetail)
            }
            FirebaseCrashlytics.getInstance().recordException(ex)
            return null
        }
}
