/*
 * Opens the map page from toolbox rows and from the device location, and checks what the stub
 * server and config put on it. The station tests check the page's mode, its pins and the action
 * bar title. The sea stations test also fetches a station's data page straight from the configured
 * URL. The tide test taps a marker and its info window through the map stub, waits for predictions
 * on the tides page, and goes back to the map. The location test sets a last known fix before
 * start and then a newer fix, and the marker must follow the newer one.
 */
package app.pages2

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.maps.model.LatLng
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.idleMain
import com.talderix.gooutdoors.idleUntil
import com.talderix.gooutdoors.openToolboxRow
import com.talderix.gooutdoors.startApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.googlemaps.ShadowGoogleMap
import java.time.LocalDate

@RunWith(AppTestRunner::class)
class MapPageFragmentTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun theTideStationsTileOpensTheMapOfTheConfigsStations() {
        val activity = startApp()

        openToolboxRow(activity, "Tide Stations")

        val map = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as MapPageFragment
        // The row sets the page's mode to the tide stations page class.
        assertEquals("GoOutdoorsTideStationsPage", map.mode)
        // The pins come from the stub config, in its order.
        assertEquals(listOf("Fernandina Beach", "St. Augustine Beach"), map.pins!!.map { it.name })
        assertEquals("Tide Stations", activity.supportActionBar!!.title)
    }

    @Test
    fun theSeaStationsRowOpensTheMapOfTheConfigsSeaStationsWithTheirDataPages() {
        val activity = startApp()

        openToolboxRow(activity, "Sea Stations")

        val map = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as MapPageFragment
        assertEquals("GoOutdoorsSeasStationsPage", map.mode)
        assertEquals(listOf("Offshore Fernandina Beach buoy", "St. Augustine buoy"), map.pins!!.map { it.description })
        // A station's data page, as its pin's info window opens it (MapEventListener).
        val page = java.net.URL(map.config!!.urls!!.seaDataUrl.replace("{0}", map.pins!![1].id)).readText()
        assertEquals(true, page.contains("<h1>St. Augustine</h1>"))
    }

    @Test
    fun theCurrentLocationRowPinsWhereTheDeviceIsNowNotWhereItWasAtStart() {
        val app = RuntimeEnvironment.getApplication()
        // Without the fine location permission, the page would have no device fix to pin.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val gps = LocationManager.GPS_PROVIDER
        val device = shadowOf(app.getSystemService(LocationManager::class.java))
        // This fix is the one known at start; the marker must not use it.
        device.setLastKnownLocation(gps, Location(gps).apply { latitude = 30.6714; longitude = -81.4650 })
        val activity = startApp()
        // The device moves: a new GPS fix.
        device.simulateLocation(Location(gps).apply { latitude = 30.70; longitude = -81.50; time = System.currentTimeMillis() })

        openToolboxRow(activity, "Current Location")

        val page = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as MapPageFragment
        idleUntil { page.map != null }
        // A single marker sits at the newer fix, not at the starting fix.
        assertEquals(listOf(LatLng(30.70, -81.50)), ShadowGoogleMap.of(page.map!!).markers.map { it.position })
        assertEquals(android.view.View.VISIBLE, page.requireView().findViewById<android.view.View>(R.id.choose_map_type)!!.visibility)
    }

    @Test
    fun tappingAStationsPinAndItsInfoWindowListsThatStationsPredictions() {
        val activity = startApp()
        openToolboxRow(activity, "Tide Stations")
        val page = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as MapPageFragment
        idleUntil { page.map != null }
        val map = ShadowGoogleMap.of(page.map!!)
        assertEquals(listOf("Fernandina Beach", "St. Augustine Beach"), map.markers.map { it.title })

        // The second marker is St. Augustine Beach, so its predictions are the ones expected.
        map.clickMarker(map.markers[1])
        map.clickInfoWindow()

        // Waits until the tides page has both a view and tide data, because predictions arrive
        // after the page opens.
        idleUntil { (activity.currentFragment as? TidesFragment)?.takeIf { it.view != null }?.viewModel?.tideData?.value != null }
        val tides = activity.currentFragment as TidesFragment
        assertEquals("St. Augustine Beach", tides.viewModel.pinName.value)
        // The first prediction is dated today at 02:48.
        assertEquals("${LocalDate.now()} 02:48", tides.viewModel.tideData.value!!.predictions[0].dateTime)
        assertEquals("St. Augustine Beach", activity.supportActionBar!!.title)
        // Back returns to the map of the stations.
        activity.onBackPressed()
        idleMain()
        // The map page is back in the container, and its title is restored below.
        assertEquals(true, activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is MapPageFragment)
        assertEquals("Tide Stations", activity.supportActionBar!!.title)
    }
}
