/*
 * Estimates, in megabytes, how much imagery tile cache would be downloaded for the map view's
 * visible area. estimateDownloadSize derives a scale range from the current map scale and loads an
 * export task for a fixed imagery service. It then builds default export parameters for the
 * visible area and runs the service's size-estimate job, waiting for its result. A failed load or
 * parameter build, a missing area, disallowed export or empty estimate each yield 0.0.
 */
package app.offline

import android.util.Log
import com.sytenix.tasks.tilecache.ExportTileCacheTask
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.services.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.databinding.MapsFragmentBindingBase

class TileCacheSizeEstimator(
    private val binding: MapsFragmentBindingBase,
    private val helper: OfflineArcGISMapHelper
) {
    /**
     * The deepest exported scale is one tenth of the current scale, so tiles reach ten times
     * closer in than the present view.
     */
    private val downloadAreaFactor = 0.1

    suspend fun estimateDownloadSize(): Double {
        var fileSizeMB = 0.0
        val mapView = binding.mapView

        val downloadArea = mapView.visibleArea
        val areaOfInterest = downloadArea
        // The view's scale must already have a value, because a null here throws.
        var minScale = mapView.mapScale.value!!.toDouble()
        // For example, a current scale of 50000 gives maxScale 5000, so levels from 1:50000 in to
        // 1:5000 are covered.
        val maxScale = downloadAreaFactor * minScale

        // The min scale has to stay above the max scale
        if (minScale <= maxScale) {
            // This only happens for a zero or negative scale, since a tenth of a positive value is
            // always smaller. For example, 0 gives maxScale 0 and minScale 1.
            minScale = 1 + maxScale
        }

        val exportTileCacheTask =
            ExportTileCacheTask("https://tiledbasemaps.arcgis.com/arcgis/rest/services/World_Imagery/MapServer")
        exportTileCacheTask.load().onFailure { exception ->
            FirebaseCrashlytics.getInstance().recordException(exception)
            if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e("OfflineArcGISMapHelper", "Error upon Calculating Download Size", exception)
            }
            // The return leaves estimateDownloadSize directly from the inline lambda, giving 0.0.
            return fileSizeMB
        }

        if (areaOfInterest != null) {
            val isSupported =
                exportTileCacheTask.mapServiceInfo?.exportTilesAllowed
            if (isSupported == true) {
                val parametersResult =
                    exportTileCacheTask.createDefaultExportTileCacheParameters(
                        areaOfInterest,
                        minScale,
                        maxScale
                    )
                parametersResult.onFailure { exception ->
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
                        Log.e("OfflineArcGISMapHelper", "Error upon Calculating Download Size", exception)
                    }
                    return fileSizeMB
                }
                val estimateSizeJob =
                    exportTileCacheTask.createEstimateTileCacheSizeJob(parametersResult.getOrNull()!!)
                estimateSizeJob.start()
                // This suspends until the estimate job finishes.
                val estimateTileCacheSizeResultResult = estimateSizeJob.result()
                val estimateResult = estimateTileCacheSizeResultResult.getOrNull()

                if (estimateResult != null) {
                    val fileSize = estimateResult.fileSize
                    // Converts the byte count to mebibytes by dividing by 1048576. For example,
                    // 5242880 bytes gives 5.0.
                    fileSizeMB = fileSize / Math.pow(2.0, 20.0)
                }
            }
        }
        return fileSizeMB
    }
}
