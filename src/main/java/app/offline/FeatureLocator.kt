/*
 * Finds one feature by object id in a feature layer, centers the map on its stored longitude and
 * latitude, and returns that point's screen position.
 */
package app.offline

import com.sytenix.data.QueryParameters
import com.sytenix.geometry.Point
import com.sytenix.geometry.SpatialReference
import com.sytenix.mapping.layers.FeatureLayer
import com.sytenix.mapping.layers.Layer
import com.sytenix.mapping.view.DoubleXY

class FeatureLocator(
    private val owner: OfflineArcGISMapHelper,
    private val objectId: Long,
) {
    suspend operator fun invoke(layer: Layer): DoubleXY? {
        // Layers that are not feature layers give null.
        val featureLayer = layer as? FeatureLayer ?: return null
        val originalExpression = featureLayer.definitionExpression
        val table = featureLayer.featureTable
        // A missing table or a failed query both end as null through the safe calls and getOrNull.
        val queryResult = table?.queryFeatures(
            QueryParameters().apply {
                objectIds.add(objectId)
            }
        )?.getOrNull()
        val attrs = queryResult?.firstOrNull()?.attributes
        // The attributes must be Doubles holding WGS84 degrees; any other type gives null.
        val lon = attrs?.get("Longitude") as? Double
        val lat = attrs?.get("Latitude") as? Double
        // The saved definition expression is put back before either return path.
        featureLayer.definitionExpression = originalExpression
        if (lon == null || lat == null) return null

        val wgs84Point = Point(lon, lat, SpatialReference.wgs84())
        val mapView = owner.binding.mapView
        mapView.setViewpointCenter(wgs84Point)
        // The screen position is computed after the center request.
        return mapView.locationToScreen(wgs84Point)
    }
}
