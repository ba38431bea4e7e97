/*
 * Fetches solar and lunar data by splitting the configured URL into a domain and a path, building
 * an interface with the remote API key, and calling it; dataManager and apiService must be
 * assigned before the first call.
 */
package com.talderix.gooutdoors.services

import android.content.Context
import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.models.SolarLunarResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics

class SolarLunarService(
    context: Context
) : BaseService(context) {
    lateinit var apiService: ApiService
    lateinit var dataManager: DataManager

    val config: Config? get() = dataManager.configFromOnline.config

    suspend fun getSolarLunarDataAsync(
        day: String,
        month: String,
        year: String,
        latitude: String,
        longitude: String,
        multidays: String
    ): SolarLunarResponse? {
        return try {
            val url = config?.urls?.solarLunar
            val apiKey = dataManager.remoteAppKeys?.globals?.solarLunarKey
            val split = url?.split(".com/")
            val domain = split?.get(0)
            val urlEnding = split?.get(1)

            if (domain == null || apiKey == null || urlEnding == null) // fail silently
                return null

            val api = apiService.createSolarLunarInterface("$domain.com/", apiKey) ?: return null
            api.getSolarLunarData(urlEnding, year, month, day, latitude, longitude, multidays)
        } catch (e: Exception) {
            val message = "Exception Caught: ${e.message}"
            if (MainApplication.isInstanceInitialized() && DataManager(MainApplication.instance).shouldLogData()) {
                Log.e("SolarLunarService", message)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }
}
