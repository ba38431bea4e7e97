package app.obletro.ui

import android.os.RemoteException
import app.checks.NullChecks
import app.delegate.MapDelegate
import app.errors.RemoteCallException
import app.maps.MapReadyCallback
import app.markers.MarkerSpec
import app.remote.ParcelWriter
import app.tag.DependencyBundle
import app.wrapper.ObjectWrapperStub
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

/**
 * For each stop with both coordinates, this moves the camera to the stop and adds a marker there.
 */
class StopMarkersCallback(val host: ObleTroMapFragment) : MapReadyCallback {
    override fun onMapReady(map: DependencyBundle) {
        // 1 is the normal map type
        map.setMapType(1)
        // Clearing first means a repeat ready call replaces the markers instead of adding a second
        // set.
        map.clear()
        map.uiSettings.setZoomControlsEnabled(true)
        // With no trail or no stop list, the map stays cleared and has no markers.
        val trail = host.viewModel.obleTro ?: return
        val stops = trail.stops ?: return
        for (stop in stops) {
            val lat = stop.latitude?.toDouble()
            val lng = stop.longitude?.toDouble()
            val position = if (lat != null && lng != null) {
                // Zoom 7, tilt 0 and bearing 0.
                CameraPosition(LatLng(lat, lng), 7f, 0f, 0f)
            } else null
            if (position != null) {
                // Builds the camera update through the remote factory, then animates to it over 500 ms
                val update = try {
                    val factory = com.bumptech.glide.d_2.a_3
                    NullChecks.checkNotNull(factory, "CameraUpdateFactory is not initialized")
                    val request = factory.obtainParcel()
                    ParcelWriter.writeParcelable(request, position)
                    val reply = factory.transactAndRead(request, 7)
                    val wrapper = ObjectWrapperStub.asInterface(reply.readStrongBinder())
                    // The reply is recycled only after its binder has been read.
                    reply.recycle()
                    NullChecks.requireNonNull(wrapper)
                    wrapper
                } catch (e: RemoteException) {
                    // Remote failures on either call are rethrown as RemoteCallException.
                    throw RemoteCallException(e)
                }
                try {
                    val delegate = map.delegate as MapDelegate
                    val request = delegate.obtainParcel()
                    ParcelWriter.writeBinderInterface(request, update)
                    // Animation duration in ms.
                    request.writeInt(500)
                    request.writeStrongBinder(null)
                    delegate.transact(request, 7)
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
            }
            // Coordinates are parsed again here. A stop missing either coordinate gets neither a
            // camera move nor a marker.
            val latF = stop.latitude?.toDouble()
            if (latF != null) {
                val lngF = stop.longitude?.toDouble()
                if (lngF != null) {
                    val lLng = LatLng(latF, lngF)
                        val markerOptions = MarkerSpec()
                        markerOptions.position = lLng
                        markerOptions.title = "Location"
                        map.addMarker(markerOptions)
                    }
                }

        }
    }
}
