/*
 * Shows a Google map whose pins depend on the mode argument: the configured tide stations, the sea
 * stations, or one pin at the device location. onCreate reads the mode, and onCreateView fills
 * pins and asks the embedded SupportMapFragment for the map. onMapReady then adds the markers,
 * fits the camera around them and sets the info-window listener. The map field is shared with
 * MapTypeClickListener, which changes the map type only after onMapReady has stored it. Exceptions
 * in onMapReady are caught, logged only when logging is allowed, and always sent to Crashlytics.
 */
package app.pages2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import app.maps.MapEventListener
import app.home.BaseFragment
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.MapPin
import com.talderix.gooutdoors.services.DataManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Shows a map with a pin for each Sea Station or Tide Station,
 * or for the current location.
 */

class MapPageFragment: BaseFragment(), OnMapReadyCallback {
    /**
     * Set in onCreate from the "mode" argument, which defaults to an empty string; any value other
     * than the three page names leaves pins as its empty list.
     */
    lateinit var mode: String
    /**
     * This becomes null when config or its station list is null; onMapReady then adds no markers.
     */
    var pins: List<MapPin>? = emptyList()
    var map: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mode = it.getString("mode", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_map_page, container, false)

        (activity as MainActivity).setCustomBallVisible(false)

        when {
            mode == "GoOutdoorsTideStationsPage" -> {
                pins = config?.tideStations
            }

            mode == "GoOutdoorsSeasStationsPage" -> {
                pins = config?.seaStations
            }

            mode == "GoOutdoorsCurrentLocationPage" -> {
                // If no location comes back, pins keeps its empty list and the map type chooser is
                // not made visible.
                val loc = MainActivity.requestLocation(3, activity as MainActivity, false)

                if(loc != null) {
                    val lst = ArrayList<MapPin>()
                    lst.add(MapPin(loc.latitude.toString(), loc.longitude.toString(),
                        "CurrentLoc", "Current Location","",""))
                    pins = lst

                    v.findViewById<LinearLayout>(R.id.choose_map_type)!!.visibility = View.VISIBLE
                    // The three buttons pass types 0, 1 and 2 to MapTypeClickListener, which turns
                    // each into a GoogleMap map type.
                    v.findViewById<Button>(R.id.hybrid_button)!!.setOnClickListener(MapTypeClickListener(this, 0))
                    v.findViewById<Button>(R.id.terrain_button)!!.setOnClickListener(MapTypeClickListener(this, 1))
                    v.findViewById<Button>(R.id.satellite_button)!!.setOnClickListener(MapTypeClickListener(this, 2))
                }
            }

            else -> {}
        }

        val mapFragment = childFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        // Passes this as the map-ready callback; onMapReady receives the map and does all marker
        // and camera work.
        mapFragment.getMapAsync(this)

        return v
    }

    override fun onMapReady(dep: GoogleMap) {
        try {
            this.map = dep

            dep.uiSettings.isZoomControlsEnabled = true

            // The latitude bounds start at the infinities so the first pin sets both of them;
            // longitude uses NaN to mean no pin seen yet, because longitudes wrap and min and max
            // alone cannot choose a side.
            var south = Double.POSITIVE_INFINITY
            var north = Double.NEGATIVE_INFINITY
            var west = Double.NaN
            var east = Double.NaN
            val pins = this.pins
            if (pins != null) {
                for (pin in pins) {
                    val location = LatLng(pin.latitude.toDouble(), pin.longitude.toDouble())
                    // Sea station markers show the pin's description, while every other mode shows
                    // its name.
                    val tit = if (mode == "GoOutdoorsSeasStationsPage") pin.description else pin.name

                    val currentMap = this.map
                    if (currentMap != null) {
                        val marker = MarkerOptions()
                        marker.position(location)
                        marker.title(tit)
                        currentMap.addMarker(marker)
                    }

                    val lat = location.latitude
                    south = Math.min(south, lat)
                    north = Math.max(north, lat)
                    val lon = location.longitude
                    if (west.isNaN()) {
                        west = lon
                        east = west
                    } else {
                        // When west is greater than east the range crosses the 180° meridian, so a
                        // longitude is inside it if it lies in either of the two pieces.
                        val contained = if (west <= east) west <= lon && lon <= east else west <= lon || lon <= east
                        // Example: with west = east = 170 and lon = -170, the west gap is
                        // (170+170+360)%360 = 340 and the east gap is (-170-170+360)%360 = 20, so
                        // east becomes -170 and the box spans 20 degrees across the meridian
                        // instead of 340.
                        if (!contained) {
                            // extend the longitude range on the nearer side
                            if ((west - lon + 360.0) % 360.0 < (lon - east + 360.0) % 360.0) {
                                west = lon
                            } else {
                                east = lon
                            }
                        }
                    }
                }
            }
            // With no pins, west is still NaN and check throws IllegalStateException; the catch
            // records it, and neither the camera move nor the info-window listener happens.
            check(!west.isNaN()) { "no included points" }
            val bounds = LatLngBounds(LatLng(south, west), LatLng(north, east))
            val widthPixels = resources.displayMetrics.widthPixels
            // Width and height come from the screen's display metrics, and the padding is a tenth
            // of the width, e.g. 108 px on a 1080 px wide screen.
            val update = CameraUpdateFactory.newLatLngBounds(bounds, widthPixels, resources.displayMetrics.heightPixels,
                (widthPixels * 0.1).toInt())
            this.map?.moveCamera(update)

            val currentMap = this.map
            if (currentMap != null) {
                currentMap.setOnInfoWindowClickListener(MapEventListener(28, this))
            }

        } catch(e: Exception) {
            val message = "onMapReady: ${e.message}"
            // The debug line is written only when the application instance exists and DataManager
            // allows logging, but Crashlytics receives every caught exception.
            if (MainApplication.hasInstance() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
                Log.d("MapPageFragment", message)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
