package app.maps2

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class MapListFragmentTest {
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
    fun theMapsPageListsTheConfigCategoriesAndATapOpensTheCategory() {
        val activity = startOnline()
        idleUntil { activity.getConfig2().pages.any { it.pageClass == "GoOutdoorsGISMapPage" } }

        activity.navigateToPageByName("GoOutdoorsGISMapPage")
        idleUntil { activity.currentFragment is MapListFragment && activity.currentFragment!!.view != null }
        val list = activity.currentFragment as MapListFragment
        val recycler = list.binding.recyclerView as RecyclerView
        assertEquals(2, recycler.adapter!!.itemCount)

        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { activity.currentFragment is MapCategoryFragment }

        val category = activity.currentFragment as MapCategoryFragment
        assertEquals("Wildlife Management Areas", category.arguments!!.getString("title"))
    }
}
