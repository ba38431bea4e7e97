/*
 * Downloads an offline map into a cache directory as a WorkManager job, with a limit on attempts.
 * On each of the first three attempts, doWork installs token credentials and the ArcGIS license
 * when online config exists. It then reads the input data, which includes a geometry JSON file
 * that defines the area, and hands off to runOfflineMapJob. runOfflineMapJob loads the web map,
 * builds the generation parameters and overrides, and creates the job. wego_offlineMapDownloadTask
 * runs that job and decides the final Result. After three attempts the worker shows a failure
 * toast, deletes the cache, and ends.
 */
package com.talderix.gooutdoors.modules.arcGIS.maps.workers

import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.offline.sync.ShowDownloadFailureToast
import app.offline.sync.wego_offlineMapDownloadTask
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.sytenix.ArcGISEnvironment
import com.sytenix.geometry.Geometry
import com.sytenix.tasks.exportvectortiles.EsriVectorTilesDownloadOption
import com.sytenix.tasks.geodatabase.AttachmentSyncDirection
import com.sytenix.tasks.offlinemaptask.GenerateOfflineMapJob
import com.sytenix.tasks.offlinemaptask.GenerateOfflineMapUpdateMode
import com.sytenix.tasks.offlinemaptask.OfflineMapTask
import com.sytenix.tasks.offlinemaptask.OnlineOnlyServicesOption
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.services.DataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.offline.OfflineMapHelper
import app.offline.TokenAuthenticationHandler
import java.io.File
import java.io.IOException

class OfflineJobWorker(val context: Context, private val params: WorkerParameters) :
    CoroutineWorker(context, params) {

    /**
     * This must be assigned before doWork reaches the credential or license steps, because both
     * read it with no null check.
     */
    lateinit var dataManager: DataManager

    /**
     * IOException can come from readText on the geometry file.
     */
    @Throws(IOException::class)
    override suspend fun doWork(): Result {
        // Retrieve cachePath
        val cachePath = inputData.getString("DIRECTORY_PATH") ?: return Result.retry()

        // Handle token retry logic or MAX RETRIES logic
        when {
            // runAttemptCount starts at 0, so attempts 0, 1 and 2 continue and the fourth run,
            // with count 3, gives up.
            params.runAttemptCount <= 2 -> {
                // Try using online credentials if available
                dataManager.configFromOnline?.config?.let {
                    val accessKeys = dataManager.getRemoteAppKeys()
                    val username = accessKeys?.globals?.arcGisUser
                    val password = accessKeys?.globals?.arcGisPassword
                    if (username != null && password != null) {
                        // The handler is set globally on ArcGISEnvironment, and only when both
                        // username and password are present, so it affects every later ArcGIS
                        // request in the process.
                        ArcGISEnvironment.authenticationManager.arcGISAuthenticationChallengeHandler =
                            TokenAuthenticationHandler(username, password)
                    }
                }
            }

            else -> {
                // Run the failure notice on the main thread and the cache cleanup on the IO dispatcher
                withContext(Dispatchers.Main) {
                    ShowDownloadFailureToast(this@OfflineJobWorker, cachePath).show()
                }
                withContext(Dispatchers.IO) {
                    File(cachePath).deleteRecursively()
                }

                // Success, not failure, stops further retries, while the MAX_RETRIES_REACHED flag
                // in the output data signals that the download was abandoned.
                return Result.success(
                    workDataOf("MAX_RETRIES_REACHED" to true)
                )
            }
        }

        if (dataManager.configFromOnline?.config != null) {
            // The license is set only when online config exists, which is the same condition the
            // credential step checks.
            OfflineMapHelper.setArcGisLicense(dataManager)
        }

        // Extract parameters from inputData
        val cid = inputData.getInt("CID_PARAM", 0)
        // Missing scales default to 0.0, and a missing CID defaults to 0, whereas a missing item
        // id, geometry path or waypoint triggers a retry.
        val id = inputData.getString("ITEM_ID_PARAM") ?: return Result.retry()
        val maxScale = inputData.getDouble("MAX_SCALE_PARAM", 0.0)
        val minScale = inputData.getDouble("MIN_SCALE_PARAM", 0.0)
        val mapGeoPath = inputData.getString("MAP_GEOMETRY") ?: return Result.retry()
        val offlineMapFile = File(mapGeoPath)
        if (!offlineMapFile.exists()) return Result.retry()
        // The geometry file holds JSON. A missing file or JSON that does not parse leads to a
        // retry, not a failure.
        val mapGeometry = offlineMapFile.readText().let {
            Geometry.fromJsonOrNull(it)
        } ?: return Result.retry()
        val waypoint = inputData.getString("WAYPOINT_ID_PARAM") ?: return Result.retry()

        // The same geometry file is also handed to the download task together with the created
        // job.
        val offlineMapDownloadTask: suspend (GenerateOfflineMapJob) -> Result =
            { job -> wego_offlineMapDownloadTask(offlineMapFile, job) }

        return runOfflineMapJob(
            id = id,
            waypoint = waypoint,
            cid = cid,
            mapGeometry = mapGeometry,
            minScale = minScale,
            maxScale = maxScale,
            cachePath = cachePath,
            offlineMapDownloadTask
        )
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channel = NotificationChannel(
            "sync_channel",
            "Sync",
            NotificationManager.IMPORTANCE_NONE
        )
        notificationManager.createNotificationChannel(channel)

        val notification = NotificationCompat.Builder(context, "sync_channel")
            .setContentTitle("Downloading Offline Map")
            .setSmallIcon(
                IconCompat.createWithResource(context, R.drawable.vinyl_vector_universal__cloud_upload)
            )
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .build()

        val notificationId = 8675309
        return ForegroundInfo(notificationId, notification)
    }


    private suspend fun runOfflineMapJob(
        id: String, waypoint: String, cid: Int, mapGeometry: Geometry,
        minScale: Double, maxScale: Double, cachePath: String,
        offlineMapDownloadTask: suspend (GenerateOfflineMapJob) -> Result,
    ): Result {
        val map = OfflineMapHelper.loadWebMap(id, waypoint, cid, dataManager)
        val offlineMapTask = OfflineMapTask(map)
        // getOrElse is inline, so this return exits runOfflineMapJob with retry when the default
        // parameters cannot be created.
        val mapParameters =
            offlineMapTask.createDefaultGenerateOfflineMapParameters(mapGeometry, minScale, maxScale)
                .getOrElse { return Result.retry() }
        mapParameters.apply {
            // With continueOnErrors set to false, a failure in any single layer or table fails the
            // whole job instead of producing a partial map.
            continueOnErrors = false
            // SyncWithFeatureServices keeps the offline feature data syncable, which the
            // geodatabase sync worker relies on later.
            updateMode = GenerateOfflineMapUpdateMode.SyncWithFeatureServices
            onlineOnlyServicesOption = OnlineOnlyServicesOption.Include
            esriVectorTilesDownloadOption = EsriVectorTilesDownloadOption.UseReducedFontsService
            attachmentSyncDirection = AttachmentSyncDirection.Bidirectional
        }

        // The overrides are derived from the already configured parameters, so the apply block
        // above must run first.
        val overridesParameters =
            offlineMapTask.createGenerateOfflineMapParameterOverrides(mapParameters)
                .getOrElse { return Result.retry() }
        // cachePath becomes the download directory, and it is the same directory deleted once the
        // attempt limit is reached.
        val job = offlineMapTask.createGenerateOfflineMapJob(
            mapParameters,
            cachePath,
            overridesParameters
        )
        return offlineMapDownloadTask.invoke(job)
    }
}
