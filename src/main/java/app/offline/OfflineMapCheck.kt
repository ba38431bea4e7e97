/*
 * Asks, through OfflineMapHelper.withWaypointLayer, whether the layer's geodatabase has local
 * edits; a null map gives null without calling it.
 */
package app.offline

import com.sytenix.mapping.ArcGISMap

class OfflineMapCheck {
    suspend fun check(map: ArcGISMap?): Boolean? {
        if (map == null)
            return null
        return OfflineMapHelper.withWaypointLayer(map, null) { layer ->
            LayerGeodatabaseLoader(layer) { it?.hasLocalEdits() } as Boolean?
        }
    }
}
