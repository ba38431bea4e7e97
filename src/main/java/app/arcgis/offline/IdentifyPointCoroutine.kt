/*
 * Looks up the map point of a waypoint feature by its id and opens the identify popup there. The
 * lookup uses the helper from servicesLazy, and when it yields no point, nothing opens.
 */
package app.arcgis.offline

import com.sytenix.mapping.view.DoubleXY
import app.offline.FeatureLocator
import app.offline.OfflineMapHelper

class IdentifyPointCoroutine(private val owner: OfflineMapFragment, private val featureId: Long) {
    suspend fun run() {
        val helper = owner.servicesLazy.value
        val point: DoubleXY? = OfflineMapHelper.withWaypointLayer(
            helper.binding.mapView.map,
            helper.fragment.waypointsItemId,
            FeatureLocator(helper, featureId)::invoke
        )
        // A null point from the waypoint layer lookup ends the run silently.
        point?.let { owner.identifyAndOpenPopup(it) }
    }
}
