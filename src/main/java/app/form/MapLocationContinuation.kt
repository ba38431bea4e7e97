/*
 * A suspending pass-through to MapViewHolder.showLocationOnMap with the same arguments.
 */
package app.form

import com.talderix.gooutdoors.models.GpsCoordinates

internal suspend fun showMapLocation2(
    mapHolder: MapViewHolder,
    location: GpsCoordinates?
) {
    MapViewHolder.Companion.showLocationOnMap(mapHolder, location)
}
