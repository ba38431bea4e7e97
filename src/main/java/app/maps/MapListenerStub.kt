/*
 * Receives three kinds of map callbacks over Binder and routes each to an app object. The
 * constructor fixes listenerType and passes the matching interface descriptor to the superclass. D
 * dispatches on listenerType, acting only on transaction code 1 and returning false for any other
 * code. Info window clicks on tide or sea station markers open a tides page or a web page,
 * camera-idle events store the camera target as a location, and map clicks forward the clicked
 * LatLng.
 */
package app.maps

import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import app.handlers.ActivityResultHandler
import app.pages2.MapPageFragment
import app.pages2.TidesFragment
import app.data2.WebHelper
import app.webpage.WebPageFragment
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.modules.forms.DragLocationActivity
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class MapListenerStub : A4.e_2 {
    /**
     * 0 for info window clicks, 1 for camera idle, anything else for map clicks; chosen by the
     * constructor.
     */
    val listenerType: Int
    val target: Any

    constructor(handler: ActivityResultHandler) : super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener", 0) {
        listenerType = 0
        target = handler
    }

    constructor(listener: CameraIdleListener) : super("com.google.android.gms.maps.internal.IOnCameraIdleListener", 0) {
        listenerType = 1
        target = listener
    }

    constructor(clickListener: MapClickListener) : super("com.google.android.gms.maps.internal.IOnMapClickListener", 0) {
        listenerType = 2
        target = clickListener
    }

    override fun D(code: Int, data: Parcel, reply: Parcel): Boolean {
        when (listenerType) {
            0 -> {
                if (code == 1) {
                    val binder = data.readStrongBinder()
                    // A null binder gives a null delegate. Otherwise the object from
                    // queryLocalInterface is used when it is already an A4.d_2, and the binder is
                    // wrapped in A4.b_2 only when it is not.
                    val delegate: A4.d_2? = if (binder == null) {
                        null
                    } else {
                        val local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate")
                        if (local is A4.d_2) local
                        else A4.b_2(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 0)
                    }
                    A4.f_2.a(data)
                    val marker = G4.b_2(delegate)

                    // The handler's owner must be a MapPageFragment; its mode decides which
                    // station list the marker is matched against.
                    val fragment = (target as ActivityResultHandler).owner as MapPageFragment
                    if (fragment.mode == "GoOutdoorsTideStationsPage") {
                        val title = marker.a()
                        if (title != null) {
                            // When several tide stations share the name the last one wins; when
                            // none matches, nothing opens.
                            val pin = fragment.config?.tideStations?.lastOrNull { it.name == title }
                            if (pin != null) {
                                val page = Page().apply {
                                    pageClass = TidesFragment::class.java.simpleName
                                    type = 0
                                }
                                val activity = fragment.activity as MainActivity
                                val tidesFragment = TidesFragment().apply {
                                    arguments = Bundle().apply {
                                        putParcelable("mapPin", pin)
                                    }
                                }
                                activity.showFragment(tidesFragment, page)
                            }
                        }
                    } else if (fragment.mode == "GoOutdoorsSeasStationsPage") {
                        val description = marker.a()
                        if (description != null) {
                            val pin = fragment.config?.seaStations?.lastOrNull { it.description == description }
                            if (pin != null) {
                                val page = Page().apply {
                                    pageClass = WebPageFragment::class.java.simpleName
                                    type = 0
                                }
                                // Every {0} in the sea data template is replaced by the station
                                // id, so id 42 puts 42 in each such place.
                                val url = fragment.config?.urls?.seaDataUrl?.replace("{0}", pin.id)
                                (fragment.activity as MainActivity).showFragment(WebHelper.newFragment(url), page)
                            }
                        }
                    }
                    // The reply is written and true returned whether or not a station matched.
                    reply.writeNoException()
                    return true
                }
                return false
            }
            1 -> {
                if (code == 1) {
                    val map = (target as DragLocationActivity).map
                    if (map != null) {
                        // Asks the map delegate for the current camera position.
                        val position = try {
                            val delegate = map.c as F4.f_2
                            val result = delegate.e(delegate.C(), 1)
                            // A leading nonzero int means a CameraPosition follows in the parcel,
                            // zero means none; the parcel is recycled once read.
                            val cameraPosition =
                                if (result.readInt() != 0) CameraPosition.CREATOR.createFromParcel(result) else null
                            result.recycle()
                            cameraPosition
                        } catch (e: RemoteException) {
                            // Remote failures are rethrown wrapped in B4.b_2 rather than skipped.
                            throw B4.b_2(e)
                        }
                        // With no position or no target nothing is stored.
                        position?.target?.let { DragLocationActivity.storeLocation(it) }
                    }
                    reply.writeNoException()
                    return true
                }
                return false
            }
            else -> {
                if (code == 1) {
                    // Same flag convention as the camera read: zero yields a null LatLng, which is
                    // still passed to onMapClick.
                    val latLng = if (data.readInt() != 0) LatLng.CREATOR.createFromParcel(data) else null
                    A4.f_2.a(data)
                    (target as MapClickListener).onMapClick(latLng)
                    reply.writeNoException()
                    return true
                }
                return false
            }
        }
    }
}
