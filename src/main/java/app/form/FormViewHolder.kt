/*
 * Holds one vehicle form row whose binding carries a FormViewModel and a selected id, plus an
 * embedded map that shows a position. The map is started in init only when the host MainActivity
 * reports a network. onMapReady stores the GoogleMap and launches updateMapLocation in the
 * fragment's lifecycle scope with the adapter's location. updateMapLocation polls for that stored
 * map, so LocationDelayJob and UpdateLocationJob may call it before the map is ready.
 */
package app.form

import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.GpsCoordinates
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.utilities.AppUtilities
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.EntryPoints
import app.databinding.VehicleFormBinding
import app.migration.RealmListener
import app.di.SingletonComponentImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.forms.FormViewModel

class FormViewHolder(owner: FormAdapter, binding: VehicleFormBinding)
    : RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {
    val binding:VehicleFormBinding
    val helper:AppUtilities
    val owner:FormAdapter
    var mapInstance:GoogleMap? = null
    var marker:Marker? = null
    init {
        this.owner = owner
        this.binding = binding
        // Fetches AppUtilities from the application context's Hilt entry point;
        // QuestionTextWatcher uses it for phone number checks.
        helper = (EntryPoints.get(binding.root.context.applicationContext, RealmListener::class.java) as SingletonComponentImpl).appUtilities()
        val activity1 = owner.fragment.activity as? MainActivity
        if (activity1 != null && activity1.isNetworkAvailable()) {
            //map
            val mapView = binding.mapView
            // The MapView is driven by hand through onCreate and onStart, with no saved state,
            // before the map is requested asynchronously.
            mapView.onCreate(null)
            mapView.getMapAsync(this)
            mapView.onStart()
        }
    }
    fun bindViewModel(viewModel: FormViewModel, id: Int) {
        binding.pendingSelection = viewModel
        binding.selectedId = id
        // Rebinds every expression and applies it at once, so the row shows the new view model
        // without waiting for the next frame.
        binding.invalidateAll()
        binding.executePendingBindings()
    }
    suspend fun updateMapLocation(value:GpsCoordinates?) {
        // wait up to 500 ms for the map to become ready
        var count = 0
        var map = mapInstance
        while(map==null) {
            count+=50
            delay(50)
            if(MainApplication.isInitialized()) {
                val application = MainApplication.getInstance()
                if(DataManager(application).shouldLogData()) {
                    Log.d("Adapter","map not initialized")
                }
            }
            // Gives up after ten 50 ms polls, when count reaches 500, and leaves the map
            // untouched.
            if(count>=500) return
            map = mapInstance
        }
        var coordinates: LatLng? = null
        // With no coordinates given, the device location from MainActivity.requestLocation is
        // used. Given coordinates missing either axis leave coordinates null, so the camera and
        // marker stay as they are.
        if(value==null) {
            val activity = owner.fragment.activity as? MainActivity
            val location = if(activity!=null) MainActivity.requestLocation(3, activity, false) else null
            if(location!=null) {
                coordinates = LatLng(location.latitude, location.longitude)
            }
        } else
        if(value.latitude!=null && value.longitude!=null) {
            coordinates = LatLng(value.latitude!!.toDouble(), value.longitude!!.toDouble())
        }
        map.mapType = GoogleMap.MAP_TYPE_NORMAL
        // Taps on the marker are consumed, so the map neither re-centres nor opens an info window.
        map.setOnMarkerClickListener { true }
        if(coordinates!=null) {
            // The old marker is removed first so the map keeps a single marker at the latest
            // position, with the camera at zoom 12.
            marker?.remove()
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinates, 12f))
            marker = map.addMarker(
                MarkerOptions()
                    .position(coordinates))
        }
    }
    override fun onMapReady(map: GoogleMap) {
        MapsInitializer.initialize(binding.root.context)
        mapInstance = map
        map.uiSettings.isZoomControlsEnabled = false
        owner.fragment.lifecycleScope.launch {
            updateMapLocation(owner.location)
        }
    }
}
