/*
 * Drives a map card in a RecyclerView. The holder registers as OnMapReadyCallback and keeps the
 * map it receives in a lateinit field. showLocationOnMap polls that field and only then moves the
 * camera and adds a marker. Because of this order, onMapReady has to arrive within about half a
 * second of the call, or the location is dropped without any error.
 */
package app.form

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.EntryPoints
import app.databinding.MapCardBinding
import app.di.SingletonComponentImpl
import app.migration.RealmListener
import app.ui.MultiTypeListAdapter
import com.talderix.gooutdoors.models.GpsCoordinates
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.utilities.AppUtilities
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay
import com.talderix.gooutdoors.MainApplication

class MapViewHolder(
    private val mapCallback: MultiTypeListAdapter,
    val binding: MapCardBinding
) : RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {
    /** The adapter that made this holder. */
    val adapter: MultiTypeListAdapter get() = mapCallback
    /**
     * Obtained once through the Hilt entry point when the holder is built.
     */
    private val appComponent: AppUtilities
    lateinit var map: GoogleMap

    init {
        val context = binding.root.context
        // The entry point result is cast to SingletonComponentImpl, so another component type
        // would throw here.
        appComponent = (EntryPoints.get(context.applicationContext, RealmListener::class.java) as SingletonComponentImpl).appUtilities()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        val context = binding.root.context
        // Initialize the maps SDK before the map is used
        synchronized(MapsInitializer::class.java) {
            MapsInitializer.initialize(context)
        }
        // Assigning this field is what ends the wait loop in showLocationOnMap.
        map = googleMap
        googleMap.uiSettings.isZoomControlsEnabled = false

        // Taps on the map do nothing.
        map.setOnMapClickListener { }
    }

    companion object {
        suspend fun showLocationOnMap(mapHolder: MapViewHolder, location: GpsCoordinates?) {
            var counter = 0

            // Waits up to 500 ms for the map to become ready
            while (!mapHolder::map.isInitialized) {
                // The counter tracks milliseconds waited; after the tenth 50 ms sleep it reaches
                // 500 and the method returns without touching the map.
                counter += 50
                delay(50L)

                if (MainApplication.isDebug()) {
                    val app = MainApplication.getInstance()
                    if (DataManager(app).shouldLogData()) {
                        Log.d("Adapter", "map not initialized")
                    }
                }

                if (counter >= 500) return
            }

            location?.let {
                // If coordinates are given but latitude or longitude is null, this throws
                // NullPointerException.
                val lat = it.latitude!!.toDouble()
                val lng = it.longitude!!.toDouble()
                val latLng = LatLng(lat, lng)

                mapHolder.map.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(latLng, 12f))

                val marker = MarkerOptions()
                marker.position(latLng)
                mapHolder.map.addMarker(marker)
                mapHolder.map.mapType = 1
            }
        }
    }


}
