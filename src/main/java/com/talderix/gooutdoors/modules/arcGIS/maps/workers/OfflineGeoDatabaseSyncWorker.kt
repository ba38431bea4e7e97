/*
 * Runs a WorkManager job that synchronizes the geodatabase of an offline map package, whose path
 * comes from the MAP_PATH input. doWork checks the package, opens it into a sync job, and starts
 * it. It waits inside a coroutineScope for RunSyncGeodatabaseJob to finish, then turns the outcome
 * into success or retry. The job is cancelled on every exit path. getForegroundInfo supplies a
 * hidden notification so the work can run in the foreground.
 */
package com.talderix.gooutdoors.modules.arcGIS.maps.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.offline.GeodatabaseSyncLauncher
import app.offline.sync.RunSyncGeodatabaseJob
import com.sytenix.tasks.geodatabase.SyncGeodatabaseJob
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.services.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.coroutineScope
import app.offline.OfflineMapHelper
import java.io.File
import java.util.concurrent.CancellationException

class OfflineGeoDatabaseSyncWorker(private val context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {
    override suspend fun doWork(): Result {
        // A missing path is retried rather than failed, so the work stays queued.
        val mapFilePath = inputData.getString("MAP_PATH") ?: return Result.retry()
        val offlineMapFile = File(mapFilePath)
        // The package is checked before the existence test below, so checkMapPackage also receives
        // paths that do not exist.
        val isMapPackageValid = OfflineMapHelper.checkMapPackage(offlineMapFile)
        // A missing or invalid package returns success, so WorkManager drops the work instead of
        // rescheduling it.
        if (!offlineMapFile.exists() || !isMapPackageValid) {
            return Result.success()
        }

        // The open result is nullable, and each later use goes through a safe call, so a null job
        // leads to a null or failed sync result.
        val mobileMapPackage: SyncGeodatabaseJob? = OfflineMapHelper.openMobileMapPackage(offlineMapFile, {}, { map -> GeodatabaseSyncLauncher().launch(map) })
        val result = try {
            mobileMapPackage?.start()
            val syncResult = coroutineScope { RunSyncGeodatabaseJob(this, mobileMapPackage, this@OfflineGeoDatabaseSyncWorker).runSync() }
            // A null result and a non-success result both map to retry.
            if (syncResult != null && syncResult.isSuccess) Result.success() else Result.retry()
        } catch (e: CancellationException) {
            if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e(javaClass.simpleName, "Offline sync map job canceled:", e)
            }
            throw e
        } catch (e: Exception) {
            if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e(javaClass.simpleName, "Offline sync job failed:", e)
            }
            // Every other exception is reported to Crashlytics and the work is retried.
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.retry()
        } finally {
            // This runs after success, retry and cancellation alike, so the job is cancelled in
            // each case.
            mobileMapPackage?.cancel()
        }
        return result
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Both workers register the channel "sync_channel" with no importance, minimum priority
        // and secret visibility, which keeps the notification out of view.
        val channel = NotificationChannel("sync_channel", "Sync", NotificationManager.IMPORTANCE_NONE)
        notificationManager.createNotificationChannel(channel)

        val icon = IconCompat.createWithResource(context, R.drawable.vinyl_vector_universal__cloud_upload)
        val notification = NotificationCompat.Builder(context, "sync_channel")
            .setContentTitle("Syncing Offline Map")
            .setSmallIcon(icon)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .build()

        val notificationId = 654321
        return ForegroundInfo(notificationId, notification)
    }
}
