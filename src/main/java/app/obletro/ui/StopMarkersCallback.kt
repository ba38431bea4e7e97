/*
 * Sets up the map when it becomes ready, then walks the stops of the host view model's obleTro.
 * For each stop with both coordinates, it animates the camera there and adds a marker titled
 * Location.
 */
package app.obletro.ui

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class StopMarkersCallback(val host: ObleTroMapFragment) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        // 1 is the normal map type
        map.mapType = 1
        // Clearing first removes markers from any earlier call, so repeated readiness does not
        // duplicate them.
        map.clear()
        map.uiSettings.isZoomControlsEnabled = true
        // A null obleTro or stop list ends here, leaving a cleared map that still has zoom
        // controls.
        val trail = host.viewModel.obleTro ?: return
        val stops = trail.stops ?: return
        for (stop in stops) {
            val lat = stop?.latitude?.toDouble()
            val lng = stop?.longitude?.toDouble()
            val position = if (lat != null && lng != null) {
                // Zoom 7 with zero tilt and bearing. Each later animateCamera interrupts the
                // previous animation, so the camera settles on the last stop with coordinates.
                CameraPosition(LatLng(lat, lng), 7f, 0f, 0f)
            } else null
            if (position != null) {
                // Moves the camera to the stop, animated over 500 ms
                map.animateCamera(CameraUpdateFactory.newCameraPosition(position), 500, null)
            }
            // Coordinates are read again here. A stop missing either value gets neither a camera
            // move nor a marker.
            val latF = stop?.latitude?.toDouble()
            if (latF != null) {
                val lngF = stop?.longitude?.toDouble()
                if (lngF != null) {
                    val lLng = LatLng(latF, lngF)
                        val markerOptions = MarkerOptions()
                        markerOptions.position(lLng)
                        markerOptions.title("Location")
                        map.addMarker(markerOptions)
                    }
                }

        }
    }
}
