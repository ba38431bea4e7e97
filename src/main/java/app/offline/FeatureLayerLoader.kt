/*
 * Loads a waypoint feature layer for the given service, portal, layer id and name, and adds it to
 * the map's operational layers only when one is returned.
 */
package app.offline

import com.sytenix.mapping.ArcGISMap
import com.sytenix.portal.Portal

class FeatureLayerLoader(
    private val serviceUrl: String,
    private val portal: Portal,
    private val layerId: Int,
    private val layerName: String,
    private val map: ArcGISMap
) {
    suspend fun load() {
        val featureLayer = OfflineArcGISMapHelper.loadWaypointLayer(serviceUrl, portal, layerId, layerName)
        if (featureLayer != null) {
            map.operationalLayers.add(featureLayer)
        }
    }
}
