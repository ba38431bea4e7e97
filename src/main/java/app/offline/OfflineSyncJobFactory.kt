/*
 * Checks an offline map for updates and creates a sync job from the default parameters when a
 * download is available or its availability is indeterminate. Any other outcome, including a
 * failed check or a null map, yields null.
 */
package app.offline

import android.util.Log
import com.sytenix.mapping.ArcGISMap
import com.sytenix.tasks.offlinemaptask.OfflineMapSyncJob
import com.sytenix.tasks.offlinemaptask.OfflineMapSyncTask
import com.sytenix.tasks.offlinemaptask.OfflineUpdateAvailability
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.MainApplication

class OfflineSyncJobFactory {
    suspend fun create(arcGISMap: ArcGISMap?): OfflineMapSyncJob? {
        if (arcGISMap == null) {
            return null
        } else {
            val offlineMapSyncTaskResult = OfflineMapSyncTask(arcGISMap)
            val offlineUpdateResult = offlineMapSyncTaskResult.checkForUpdates()
            val value = offlineUpdateResult.getOrNull()
            // A failed update check leaves value null, so the logged text is the string "null".
            val str = value?.downloadAvailability.toString()
            // Logging happens only when both the app-wide flag and the data manager allow it.
            if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.i("OfflineArcGISMapHelper", str)
            }
            return when (value?.downloadAvailability) {
                OfflineUpdateAvailability.Available, OfflineUpdateAvailability.Indeterminate -> {
                    val paramsResult =
                        offlineMapSyncTaskResult.createDefaultOfflineMapSyncParameters()
                    val params = paramsResult.getOrNull()
                    val job = if (params != null) {
                        offlineMapSyncTaskResult.createOfflineMapSyncJob(params)
                    } else null
                    job
                }

                // No update, or no result from the check, means no job is created.
                OfflineUpdateAvailability.None, null -> null
            }
        }
    }
}
