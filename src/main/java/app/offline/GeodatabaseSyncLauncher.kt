/*
 * Passes the map and a null fallback to OfflineMapHelper.withWaypointLayer, whose layer block
 * wraps GeodatabaseSyncJobFactory().create, and returns its result as a nullable sync job.
 */
package app.offline

import com.sytenix.mapping.ArcGISMap
import com.sytenix.tasks.geodatabase.SyncGeodatabaseJob

class GeodatabaseSyncLauncher {
    suspend fun launch(arcGISMap: ArcGISMap): SyncGeodatabaseJob? {
        return OfflineMapHelper.withWaypointLayer(arcGISMap, null) { layer ->
            LayerGeodatabaseLoader(layer) { GeodatabaseSyncJobFactory().create(it) } as SyncGeodatabaseJob?
        }
    }
}
