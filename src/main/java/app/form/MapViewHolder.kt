package app.form

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import app.data.MultiModeHandler
import app.databinding.MapCardBinding
import app.di.AppComponent2
import app.migration.RealmListener
import app.ui.MultiTypeListAdapter
import com.talderix.gooutdoors.models.GpsCoordinates
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.utilities.CommonUtilities
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay
import results.CoroutineUtils

/**
 * map is assigned only when f runs, and showLocationOnMap polls for that before drawing.
 */
class MapViewHolder(
    private val mapCallback: MultiTypeListAdapter,
    private val binding: MapCardBinding
) : RecyclerView.ViewHolder(binding.root), E4.f_2 {
    private val appComponent: CommonUtilities
    private lateinit var map: f1.l_2

    init {
        val context = binding.root.context
        appComponent = (C9.d_2.s(context, RealmListener::class.java) as AppComponent2).utilities
    }

    override fun f(googleMap: f1.l_2) {
        val context = binding.root.context
        // Initialize the maps SDK before the map is used
        synchronized(E4.e_2::class.java) {
            E4.e_2.a(context)
        }
        map = googleMap
        googleMap.q().s(false)

        map.w(MultiModeHandler(6))
    }

    companion object {
        /**
         * Returns without drawing if the map is not ready in time. A null location also draws
         * nothing.
         */
        suspend fun showLocationOnMap(mapHolder: MapViewHolder, location: GpsCoordinates?) {
            var counter = 0

            // Waits up to 500 ms for the map to become ready
            while (!mapHolder::map.isInitialized) {
                // counter counts elapsed milliseconds. After the tenth 50 ms sleep it reaches 500
                // and returns with no further readiness check.
                counter += 50
                delay(50L)

                if (CoroutineUtils.isDebugBuild()) {
                    val app = CoroutineUtils.getApplication()
                    if (DataManager(app).shouldLogData()) {
                        Log.d("Adapter", "map not initialized")
                    }
                }

                if (counter >= 500) return
            }

            location?.let {
                val lat = it.latitude!!.toDouble()
                val lng = it.longitude!!.toDouble()
                val latLng = LatLng(lat, lng)

                mapHolder.map.s(
                    com.bumptech.glide.d_2.C(latLng, 12f))

                val marker = G4.c_2()
                marker.b = latLng
                mapHolder.map.f(marker)
                mapHolder.map.v(1)
            }
        }
    }


}
