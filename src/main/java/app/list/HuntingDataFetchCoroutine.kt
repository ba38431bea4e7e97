/*
 * Fetches regulation handbooks for a hunting id and turns any exception into a null result,
 * logging its message only when the application is initialized and data logging is enabled.
 */
package app.list

import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.HuntingRegulationsApi

suspend fun fetchHuntingData(service: HuntingRegulationsApi, huntingId: String?) =
    try {
        service.getRegulationHandbooks(huntingId)
    } catch (ex: Exception) {
        val message = "Exception Caught On getHardCardReport(): ${ex.message}"
        if (MainApplication.isInitialized() &&
            DataManager(MainApplication.instance()).shouldLogData()
        ) {
            Log.e("LicenseService", message)
        }
        null
    }
