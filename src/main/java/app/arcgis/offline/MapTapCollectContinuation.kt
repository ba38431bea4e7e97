/*
 * Feeds every confirmed single tap of the map view to a MapTapCollector until collection ends.
 */
package app.arcgis.offline

import app.map.tap.MapTapCollector
import com.sytenix.mapping.view.MapView

class MapTapCollectContinuation(
    private val mapView: MapView,
    private val fragment: OfflineMapFragment
) {
    suspend operator fun invoke() {
        mapView.onSingleTapConfirmed
            .collect(MapTapCollector(5, fragment, mapView))
    }
}
