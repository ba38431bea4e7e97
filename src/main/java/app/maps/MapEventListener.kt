/*
 * Turns a tap on a map marker's info window into navigation: the marker title is matched against
 * the stations in the owning page's config, and the main activity opens a page for the match. Tide
 * station mode opens a tides screen that carries the matched pin. Sea station mode opens a web
 * page built from the configured sea data URL. Any other mode, a missing title or no match does
 * nothing.
 */
package app.maps

import android.os.Bundle
import app.data2.WebHelper
import app.pages2.MapPageFragment
import app.pages2.TidesFragment
import app.webpage.WebPageFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.Page

/**
 * Opens the station behind a tapped info window of the MapPageFragment given as owner. kind only
 * names the caller's case.
 */
class MapEventListener(
    val kind: Int,
    val owner: Any,
) : GoogleMap.OnInfoWindowClickListener {
    override fun onInfoWindowClick(marker: Marker) {
        // owner must be a MapPageFragment, or the cast throws.
        val fragment = owner as MapPageFragment
        if (fragment.mode == "GoOutdoorsTideStationsPage") {
            val title = marker.title
            if (title != null) {
                // When several stations share a name, lastOrNull picks the last one in the list.
                val pin = fragment.config?.tideStations?.lastOrNull { it.name == title }
                if (pin != null) {
                    val page = Page().apply {
                        pageClass = TidesFragment::class.java.simpleName
                        type = 0
                        this.title = pin.name
                    }
                    // The fragment must be attached to a MainActivity, or this cast throws.
                    val activity = fragment.activity as MainActivity
                    val tidesFragment = TidesFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("mapPin", pin)
                        }
                    }
                    activity.changeFragmentByPage(page, tidesFragment)
                }
            }
        } else if (fragment.mode == "GoOutdoorsSeasStationsPage") {
            val description = marker.title
            if (description != null) {
                // Here the marker title is compared with each station's description, not its name.
                val pin = fragment.config?.seaStations?.lastOrNull { it.description == description }
                if (pin != null) {
                    val page = Page().apply {
                        pageClass = WebPageFragment::class.java.simpleName
                        type = 0
                        title = description
                    }
                    // Each "{0}" becomes the pin id, so ".../{0}" with id "42" gives ".../42".
                    // With no config or URL, url is null.
                    val url = fragment.config?.urls?.seaDataUrl?.replace("{0}", pin.id)
                    (fragment.activity as MainActivity).changeFragmentByPage(page, WebHelper.newFragment(url))
                }
            }
        }
    }
}
