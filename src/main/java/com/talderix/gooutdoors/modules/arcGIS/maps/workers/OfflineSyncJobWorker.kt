/*
 * Runs an offline map sync as WorkManager coroutine work. doWork reads a relative map path from
 * the input data and resolves it under the external cache directory. It opens that mobile map
 * package into a sync job, starts the job and suspends in the awaiter until a result arrives, then
 * maps that result to success or failure. getForegroundInfo supplies a quiet, minimal notification
 * so the work can run in the foreground.
 */
package com.talderix.gooutdoors.modules.arcGIS.maps.workers

import com.talderix.gooutdoors.MainApplication

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.license.CallbackLambdas
import com.sytenix.tasks.offlinemaptask.OfflineMapSyncJob
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.services.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.offline.OfflineMapHelper
import app.offline.OfflineSyncJobFactory
import app.offline.sync.wego_offlineSyncAwaiter
import kotlinx.coroutines.coroutineScope
import java.io.File
import java.util.concurrent.CancellationException

class OfflineSyncJobWorker(private val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // MAP_PATH is required, and a missing key ends the work as failure at once, with no retry.
        val mapPath = inputData.getString("MAP_PATH")
            ?: return Result.failure()

        // The path is taken relative to the external cache directory, so a MAP_PATH of "maps/area"
        // names the file at externalCacheDir/maps/area.
        val mapFile = File(context.externalCacheDir, mapPath)
        if (!mapFile.exists()) return Result.failure()

        // openMobileMapPackage may yield null; the later calls use safe calls, so a null job
        // reaches the awaiter as null.
        val syncJob: OfflineMapSyncJob? = OfflineMapHelper.openMobileMapPackage(
            mapFile, { CallbackLambdas(11)(it) }, { map -> OfflineSyncJobFactory().create(map) }
        )
        try {
            syncJob?.start()

            // Only a non-null, successful result gives success(Data.EMPTY). A null result or a
            // failed one returns failure().
            val syncResult = coroutineScope { wego_offlineSyncAwaiter(this, syncJob) }

            return if (syncResult != null && syncResult.isSuccess) {
                Result.success(Data.EMPTY)
            } else Result.failure()
        } catch (e: CancellationException) {
            // Cancellation is logged only when the application is initialised and its DataManager
            // allows logging; it is then rethrown so the coroutine machinery sees the cancellation
            // instead of a result.
            if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e(this.javaClass.simpleName, "Offline sync map job canceled:", e)
            }
            throw e
        } catch (e: Exception) {
            if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e(this.javaClass.simpleName,"Offline sync job failed:" , e)
            }
            // Any other exception is also sent to Crashlytics and ends the work as failure.
            FirebaseCrashlytics.getInstance().recordException(e)
            return Result.failure()
        } finally {
            // the sync job is always cancelled once the work ends
            syncJob?.cancel()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notificationChannelId = "sync_channel"
        val notificationChannelName = "Sync"
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply {
            // The channel is created on each call; creating a channel whose id already exists does
            // not add a second channel.
            createNotificationChannel(
                NotificationChannel(notificationChannelId, notificationChannelName, NotificationManager.IMPORTANCE_NONE)
            )
        }
        val icon = androidx.core.graphics.drawable.IconCompat.createWithResource(context, R.drawable.icon_offline_map)
        val notification = NotificationCompat.Builder(context, notificationChannelId).apply {
            setContentTitle("Syncing Offline Map")
            setSmallIcon(icon)
            // The minimum priority, IMPORTANCE_NONE and secret visibility keep the notification
            // silent and off the lock screen.
            priority = NotificationCompat.PRIORITY_MIN
            setVisibility(NotificationCompat.VISIBILITY_SECRET)
        }.build()

        // The notification id is fixed, so repeated syncs reuse one notification; the last
        // argument passes 0 as the foreground service type.
        return ForegroundInfo(55148, notification, 0)
    }
}
