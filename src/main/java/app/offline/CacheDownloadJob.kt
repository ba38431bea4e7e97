/*
 * Queues an offline download of the map's visible area, from the current scale down to a tenth of
 * it, into a cache folder named by the user's text. If the map has no visible area yet, nothing is
 * queued.
 */
package app.offline

import android.text.Editable
import app.offlinemap.OfflineMaps
import java.io.File

class CacheDownloadJob(
    private val owner: OfflineArcGISMapHelper,
    private val cacheName: Editable,
) {
    suspend fun start() {
        val polygon = owner.binding.mapView.visibleArea ?: return
        val name = cacheName.toString()
        val root = owner.binding.root
        val context = root.context
        val mapView = owner.binding.mapView
        val beginScale = mapView.mapScale.value.toDouble()
        // Example: at scale 50000 the end scale is 5000, so the job covers zooming in tenfold from
        // the current view.
        val scaleThreshold = (mapView.mapScale.value.toDouble()) * 0.1
        // The start scale must stay above the end scale
        val startScale = if (beginScale <= scaleThreshold) {
            // The current scale is at or below its own tenth only when it is zero or negative; the
            // start scale is then placed one unit above the end scale.
            1 + scaleThreshold
        } else {
            beginScale
        }
        val cacheRoot = context.externalCacheDir
        // A folder left by an earlier job with the same name is reused.
        val tempDir = File(cacheRoot, name).apply {
            if (!exists()) mkdir()
        }
        // The folder name, which is the entered text, becomes the record's identifier.
        val uuid = tempDir.name
        // A map without a portal item is recorded with an empty item id.
        val itemId = owner.binding.mapView.map?.item?.itemId ?: ""
        val requestTime = System.currentTimeMillis()
        val dateCreated = System.currentTimeMillis()
        owner.enqueueOfflineJob(
            geometry = polygon,
            minScale = startScale,
            maxScale = scaleThreshold,
            offlineMap = OfflineMaps(uuid, requestTime, itemId, dateCreated, 0),
            localCacheDirectory = tempDir,
        )
    }
}
