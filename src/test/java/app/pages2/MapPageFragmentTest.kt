package app.pages2

import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.idleMain
import com.talderix.gooutdoors.openToolboxRow
import com.talderix.gooutdoors.startApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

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
}
