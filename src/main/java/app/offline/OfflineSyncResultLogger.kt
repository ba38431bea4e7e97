/*
 * Waits for an offline map sync job to finish and logs its outcome. On success it logs whether the
 * result reported errors; on failure it logs the exception and also sends it to Crashlytics.
 */
package app.offline

import android.util.Log
import com.sytenix.tasks.offlinemaptask.OfflineMapSyncJob
import com.sytenix.tasks.offlinemaptask.OfflineMapSyncResult
import com.talderix.gooutdoors.services.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talderix.gooutdoors.MainApplication

class OfflineSyncResultLogger(private val job: OfflineMapSyncJob) {
    suspend fun log() {
        val offlineMapSyncResultResult = job.result()
        var str: String? = null
        if (offlineMapSyncResultResult.isSuccess) {
            // Success here means the call completed; for example, hasErrors true still logs
            // "success = false".
            str = "success = " + !((offlineMapSyncResultResult.getOrNull() as OfflineMapSyncResult).hasErrors)
            if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.i("TAG", str)
            }
        }
        val exception = offlineMapSyncResultResult.exceptionOrNull()
        if (exception != null) {
            if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e("OfflineArcGISMapHelper", "Error on offline map sync", exception)
            }
            // Recorded regardless of the logging switches, unlike the log calls.
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }
}
