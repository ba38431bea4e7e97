/*
 * Requests form IDs from the game-check API for the category IDs listed in the sync service's
 * config. Null is returned when the config, its game-check settings, the category list or the API
 * interface is missing, and also when the call throws, so callers cannot tell a skipped request
 * from a failed one.
 */
package com.talderix.gooutdoors.services

import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.GetFormIDsRequest
import com.talderix.gooutdoors.models.GetFormIDsResponse

internal class FormIdsFetcher(
    private val dataSyncService: DataSyncService
) {
    suspend fun fetch(): GetFormIDsResponse? {
        val request: GetFormIDsRequest?
        try {
            val config = dataSyncService.config
            val passphrase = config?.goOutdoorsGameCheckSettings
            val formCategoryIds = passphrase?.availableFormCategoryIDs
             request = if (config != null && passphrase != null &&
                 formCategoryIds != null
            ) {
                GetFormIDsRequest(formCategoryIds)
            } else {
                null
            }

            if (request == null) {
                return null
            } else {
                val api = dataSyncService.apiService.createGamecheckInterface()
                if (api == null) {
                    return null
                } else {
                    val categoryIds = api.getFormIDs(request = request)
                    return categoryIds
                }
            }
        } catch (ex: Exception) {
            // The exception is only logged, under the sync service's tag, and only when the app is
            // initialized with data logging on.
            val message = "Exception caught on getFormIDs: $ex"
            if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e(dataSyncService.tag, message)
            }
        }
        return null
    }
}
