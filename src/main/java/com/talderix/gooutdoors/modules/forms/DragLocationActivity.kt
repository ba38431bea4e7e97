/*
 * Shows a map in which the user picks a location by panning it. Each time the camera stops, the
 * map center is written to the shared default coordinates and to FormViewModel.defaultState.
 * onCreate sets up the map view, the place search and a last-location request. The fused client's
 * fix fills latitude and longitude, and moveCameraToLocation waits for onMapReady to set map
 * before centering on that fix or on the shared default. A place chosen in the search moves the
 * camera, which ends in the same camera-idle store; the other lifecycle overrides forward each
 * event to the map view, and tapping the map icon or the action button closes the screen.
 */
package com.talderix.gooutdoors.modules.forms

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import location.defaultLatitude
import location.defaultLongitude
import app.databinding.MapPanelBinding
import app.forms.FormViewModel
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.GpsCoordinates
import com.talderix.gooutdoors.services.DataManager
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DragLocationActivity : BaseActivity(), OnMapReadyCallback, View.OnClickListener,
    GoogleMap.OnCameraIdleListener {

    /**
     * Null until onMapReady runs; moveCameraToLocation polls it, and the other callers skip their
     * camera calls while it is null.
     */
    var map: GoogleMap? = null

    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    lateinit var dataManager: DataManager

    private lateinit var binding: MapPanelBinding
    /**
     * Both at 0.0 means no fix yet; requestLastLocation overwrites them with the last known
     * location.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Tag for the permission request, matched again in onRequestPermissionsResult.
     */
    private val requestCode = 101
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.setOnCameraIdleListener(this)
        map?.mapType = GoogleMap.MAP_TYPE_NORMAL

        // Runs before the permission check, so the camera is centered even when the my-location
        // layer stays off.
        lifecycleScope.launch {
            moveCameraToLocation()
        }
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Reached only when fine or coarse location has been granted.
        map?.isMyLocationEnabled = true

    }

    override fun onCameraIdle() {
        // Each pan or zoom that settles stores the new map center, so dragging the map is how a
        // location is chosen.
        map?.cameraPosition?.target?.let { storeLocation(it) }
    }

    /**
     * Reads latitude and longitude once, at entry; a fix that arrives later calls this again.
     * Until a fix arrives, the shared default location is used.
     */
    suspend fun moveCameraToLocation() {
        // A fix of exactly 0.0, 0.0 counts as none; for example, before any fix, with shared
        // defaults of 1.5 and 2.5 left by an earlier camera-idle, the camera goes to 1.5, 2.5.
        val loc = if (latitude == 0.0 && longitude == 0.0) LatLng(defaultLatitude, defaultLongitude)
            else LatLng(latitude, longitude)
        // Poll until the map is available, then center it on the stored location
        while (true) {
            val googleMap = map
            if (googleMap != null) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(loc, 15f))
                return
            }
            // Waits 30 ms between checks; the loop ends only once map is set, or when
            // lifecycleScope is cancelled and delay throws.
            delay(30)
        }
    }
    @SuppressLint("MissingPermission")
    fun requestLastLocation() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            // Only fine location is asked for; the answer arrives in onRequestPermissionsResult,
            // which calls this method again if it was granted.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                requestCode)
            return
        }
        // A null result, as when the device has no cached fix, leaves the camera where it is and
        // only shows the toast.
        fusedLocationProviderClient.lastLocation.addOnSuccessListener { location: Location? ->
            if (location != null) {
                latitude = location.latitude
                longitude = location.longitude
                lifecycleScope.launch {
                    moveCameraToLocation()
                }
            } else {
                Toast.makeText(this, "Loading latest location...", Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both views close the screen; their listeners are attached in onResume.
            binding.mapIcon.id,
            binding.actionButton.id,
            -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataManager = (application as MainApplication).dataManager
        binding = MapPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be assigned before requestLastLocation, which reads this lateinit field.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        requestLastLocation()
        // The map view needs onCreate before getMapAsync, which later calls onMapReady on this
        // activity.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
        // Places is initialized only when a key is present.
        dataManager.getRemoteAppKeys()?.android?.let { key ->
            Places.initialize(this, key.googlePlacesAPIKey)
        }

        val autocompleteFragment =
            supportFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment
        autocompleteFragment.apply {
            // The !! requires the search input to exist in the fragment's layout; the three
            // buttons are optional and are tinted only if found.
            val editText = findViewById<EditText>(com.google.android.libraries.places.R.id.places_autocomplete_search_input)!!
            editText.setTextColor(Color.WHITE)
            editText.setHintTextColor(Color.WHITE)
            val iconCancel =
                findViewById<ImageButton>(com.google.android.libraries.places.R.id.places_autocomplete_clear_button)
            val iconSearch =
                findViewById<ImageButton>(com.google.android.libraries.places.R.id.places_autocomplete_search_button)
            val mapIcon =
                findViewById<ImageButton>(com.google.android.libraries.places.R.id.places_autocomplete_powered_by_google_image)
            iconCancel?.imageTintList = ColorStateList.valueOf(Color.WHITE)
            iconSearch?.imageTintList = ColorStateList.valueOf(Color.WHITE)
            mapIcon?.imageTintList = ColorStateList.valueOf(Color.WHITE)
            // Limits the returned place to these fields; LAT_LNG is the one onPlaceSelected uses.
            setPlaceFields(
                listOf(
                    Place.Field.ID,
                    Place.Field.NAME,
                    Place.Field.LAT_LNG
                )
            )

            setOnPlaceSelectedListener(object : PlaceSelectionListener {
                override fun onPlaceSelected(place: Place) {
                    place.latLng?.let {
                        // The move at zoom 15 ends in onCameraIdle, which stores the place's
                        // position; a place without coordinates is ignored.
                        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 15f))
                    }
                }

                override fun onError(p0: Status) {
                }

            })

        }

    }
    companion object {
        private val NO_FLAGS = 0

        /**
         * Writes process-wide state, so any later centering without a fix, and the form too, see
         * this point; the form gets the coordinates as decimal strings.
         */
        fun storeLocation(latLng: LatLng) {
            defaultLatitude = latLng.latitude
            defaultLongitude = latLng.longitude
            FormViewModel.defaultState.value = GpsCoordinates(
                latLng.latitude.toString(),
                latLng.longitude.toString()
            )
        }
    }
    override fun onDestroy() {
        // Each lifecycle override forwards its event to the map view before calling super, which
        // keeps the map in step with the activity.
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        binding.mapView.onLowMemory()
        super.onLowMemory()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this.requestCode) {
            // Only the first result, the fine-location grant, is checked; an empty array, as when
            // the request is cancelled, does nothing.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLastLocation()
            }
        }
    }
    override fun onResume() {
        binding.mapView.onResume()
        super.onResume()
        // Listeners are set again on each resume, and each call replaces the previous listener.
        binding.mapIcon.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        binding.mapView.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        binding.mapView.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onStart() {
        binding.mapView.onStart()
        super.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }
}
