/*
 * Starts the location data source, shows a short toast if starting fails, and then sets the
 * auto-pan mode to Recenter in either case.
 */
package app.arcgis.offline

import android.widget.Toast

import com.sytenix.location.LocationDisplayAutoPanMode
import com.sytenix.mapping.view.LocationDisplay

suspend fun LocationDisplayStart(display: LocationDisplay, fragment: OfflineMapFragment) {

    val result = display.dataSource.start()
    if (result.isFailure) {
        fragment.mainActivity.showToast(Toast.LENGTH_SHORT, "Location could not be started")
    }

    display.setAutoPanMode(LocationDisplayAutoPanMode.Recenter)

}
