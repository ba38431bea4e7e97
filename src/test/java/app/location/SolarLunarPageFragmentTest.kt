package app.location

import android.location.Location
import android.os.Looper
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.StubServerRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class SolarLunarPageFragmentTest {
    @get:Rule
    val server = StubServerRule()

    /** Starts the app with the device online (the config then comes from the server) and waits for its config. */
    private fun startOnline(): MainActivity {
        val cm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        if (com.google.firebase.FirebaseApp.getApps(app).isEmpty()) {
            com.google.firebase.FirebaseApp.initializeApp(app, com.google.firebase.FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("local").setProjectId("local").build())
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { a -> idleUntil { a.configLoaded } }
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(400) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun theSolarLunarPageShowsTheServersSunAndMoonTimesForTodayAtTheCurrentLocation() {
        val activity = startOnline()
        // The remote keys (the service's key among them) as the app saves them when they arrive.
        runBlocking {
            activity.dataManager.saveRemoteAppKeys(
                """{"Globals": {"solarLunarKey": "stub-key", "encryptionKey": "local-stub-encryption-key", "encryptionSalt": "local-stub-salt"}}"""
            )
        }
        activity.lastLocation = Location("gps").apply { latitude = 30.6714; longitude = -81.4650 }

        activity.navigateToPageByName("GoOutdoorsSolarLunarPage")
        idleUntil { (activity.currentFragment as? SolarLunarPageFragment)?.view != null }
        val page = activity.currentFragment as SolarLunarPageFragment
        idleUntil { page.viewModel.catch1.value != null }

        assertEquals("07:12", page.viewModel.catch1.value)
        assertEquals("17:31", page.viewModel.catch2.value)
        assertEquals("Waxing Crescent", page.viewModel.total.value)
        assertEquals("24%", page.viewModel.price.value)
    }
}
