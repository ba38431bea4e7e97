/*
 * Asks the WMA API for an event's daily participant limits up to a given number of days ahead,
 * using the check-in time threshold from the loaded configuration. A missing config, events
 * settings, threshold or API interface yields null before any network call. Exceptions are logged
 * locally only when logging is enabled, reported to Crashlytics and also yield null.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.MainApplication

import android.util.Log
import com.talderix.gooutdoors.models.GetParticipantLimitForWMAEventResponse
import com.talderix.gooutdoors.models.WmaEventParticipantLimitRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class DailyParticipantLimitFetcher constructor(
    private val offlineWmaSyncService: OfflineWmaSyncService,
    private val eventId: Int,
    private val maxDaysInFuture: Int
) {

    suspend fun fetch(): GetParticipantLimitForWMAEventResponse? {
        try {
            val lic = offlineWmaSyncService.config ?: return null
            val settings = lic.wmaEventsSettings ?: return null
            // The threshold is required because the request carries it together with the event id
            // and the day range.
            val timeThreshold = settings.timeThresholdCheckIn ?: return null
            val wmaApi = offlineWmaSyncService.apiService.createWMAInterface() ?: return null
            val request = WmaEventParticipantLimitRequest(
                eventId,
                maxDaysInFuture,
                timeThreshold
            )
            return wmaApi.getWMADailyParticipantLimit(request = request)
        } catch (e: Exception) {
            val errorMessage =
                "Error Upon Getting Daily Participants Available\n" + e.message
            if (MainApplication.hasContext() &&
                DataManager(MainApplication.appContext()).shouldLogData()
            ) Log.e(offlineWmaSyncService.tag, errorMessage)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return null
    }
}
