package app.arcgis.offline

import com.sytenix.location.LocationDisplayAutoPanMode
import com.sytenix.mapping.view.LocationDisplay

suspend fun LocationDisplayStart(display: LocationDisplay, fragment: OfflineMapFragment) {

    val result = display.dataSource.start()
    // A failed start is only reported; auto-pan is still set to Recenter.
    if (result.isFailure) {
        fragment.mainActivity.onLocationStartFailed()
    }

    display.setAutoPanMode(LocationDisplayAutoPanMode.Recenter)

}
