/*
 * Requests a sync of pending offline reports only when offline harvest submissions or completed
 * feral swine reports exist.
 */
package app.di

import android.util.Log
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.SyncCategory
import com.talderix.gooutdoors.services.DataManager
import kotlinx.coroutines.CoroutineScope

class OfflineSyncTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!activity.getDataManager().getOfflineHarvestSubmissions().isEmpty() || !activity.getDataManager().getAllCompletedFeralSwineReports().isEmpty()) {
            activity.dataSyncService.syncItemOnRequest(SyncCategory.PendingOfflineReports, emptyList(), true, "APIWorker")
        }
        // This log line is written whether or not a sync was requested, but only once the
        // application is initialized and data logging is on.
        if (MainApplication.isInitialized() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
            Log.i(activity.tag, "Offline Game Checks Synced")
        }
    }

}
