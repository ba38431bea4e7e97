package app.location

import android.location.Location
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.idleUntil
import com.talderix.gooutdoors.startApp
import com.talderix.gooutdoors.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SolarLunarPageFragmentTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun theSolarLunarPageShowsTheServersSunAndMoonTimesForTodayAtTheCurrentLocation() {
        val activity = startApp()
        activity.lastLocation = Location("gps").apply { latitude = 30.6714; longitude = -81.4650 }

        activity.navigateToPageByName("GoOutdoorsSolarLunarPage")
        idleUntil { (activity.currentFragment as? SolarLunarPageFragment)?.view != null }
        val page = activity.currentFragment as SolarLunarPageFragment
        idleUntil { page.viewModel.catch1.value != null }

        assertEquals("07:12", page.viewModel.catch1.value)
        assertEquals("17:31", page.viewModel.catch2.value)
        assertEquals("Waxing Crescent", page.viewModel.total.value)
        assertEquals("24%", page.viewModel.price.value)
        // The moon phase shows its icon.
        assertNotNull(page.binding.logoImage.drawable)
    }
}
