package app.pages2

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
        assertEquals("GoOutdoorsTideStationsPage", map.mode)
        assertEquals(listOf("Fernandina Beach", "St. Augustine Beach"), map.pins!!.map { it.name })
        assertEquals("Tide Stations", activity.supportActionBar!!.title)
    }

    @Test
    fun tappingAStationsPinAndItsInfoWindowListsThatStationsPredictions() {
        val activity = startApp()
        openToolboxRow(activity, "Tide Stations")
        val page = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as MapPageFragment
        idleUntil { page.map != null }
        val map = ShadowGoogleMap.of(page.map!!)
        assertEquals(listOf("Fernandina Beach", "St. Augustine Beach"), map.markers.map { it.title })

        map.clickMarker(map.markers[1])
        map.clickInfoWindow()

        idleUntil { (activity.currentFragment as? TidesFragment)?.takeIf { it.view != null }?.viewModel?.tideData?.value != null }
        val tides = activity.currentFragment as TidesFragment
        assertEquals("St. Augustine Beach", tides.viewModel.pinName.value)
        assertEquals("${LocalDate.now()} 02:48", tides.viewModel.tideData.value!!.predictions[0].dateTime)
    }
}
