/*
 * Schedules a background geodatabase sync for every offline map area stored in the DAO, one
 * WorkManager request per area, each given its map folder under the external cache directory as
 * input data.
 */
package app.di

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineGeoDatabaseSyncWorker
import kotlinx.coroutines.CoroutineScope
import java.io.File

class OfflineGeoDatabaseSyncTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val offlineMapDao = activity.offlineMapDao
        val offlineAreas = offlineMapDao.getAll()
        for (offlineArea in offlineAreas) {
            val request = OneTimeWorkRequest.Builder(OfflineGeoDatabaseSyncWorker::class.java)
            // Asks for expedited execution but falls back to ordinary work when the expedited
            // quota is used up.
            request.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            val path = File(activity.applicationContext.externalCacheDir, offlineArea.name).path
            val map = Pair("MAP_PATH", path)
            val field = arrayOf(map)
            val builder = Data.Builder()
            for (fd in field) {
                builder.put(fd.first, fd.second)
            }
            val data = builder.build()
            request.setInputData(data)
            val workRequest = request.build()
            // The unique name is the area name plus Sync, so area Lake gives LakeSync; REPLACE
            // cancels any unfinished request of that name and enqueues this one instead.
            WorkManager.getInstance(activity).enqueueUniqueWork(offlineArea.name + "Sync", ExistingWorkPolicy.REPLACE, workRequest)
        }
    }

}
