package keydate

import android.content.DialogInterface
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.databinding.KeyDateSignupBinding
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.Page
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class KeyDateSignupTest {
    @get:Rule
    val server = StubServerRule()

    /** Firebase as its provider would start it on a device (analytics and crash reports). */
    @Before
    fun startFirebase() {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("local").setProjectId("local").build())
        }
        // Online: the active network reaches the internet.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    private fun idle(times: Int = 20) = repeat(times) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun waitFor(what: String, seconds: Int = 20, done: () -> Boolean) {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(100)
        }
        val dialog = ShadowDialog.getLatestDialog()
        throw AssertionError("timed out waiting for $what; last dialog: " +
            dialog?.findViewById<android.widget.TextView>(android.R.id.message)?.text)
    }

    @Test
    fun keyDateSignup() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        runBlocking {
            activity.dataManager.addOrUpdateCustomers(listOf(Customer().apply { id = 1001; isPrimaryUser = true; firstName = "Ada"; lastName = "Marsh" }))
        }
        activity.changeFragmentByPage(Page().apply { pageClass = "GoOutdoorsKeyDatesPage"; title = "Key Dates" })
        idle(5)
        val list = activity.currentFragment as KeyDateListFragment

        // The sign-up button opens the sign-up page; turning big game on and leaving the page saves it.
        list.binding.button.performClick()
        idle()
        val signup = activity.currentFragment as KeyDateSignupFragment
        val binding = KeyDateSignupFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(signup) as KeyDateSignupBinding
        binding.notifySwitch.performClick()
        activity.changeFragmentByPage(Page().apply { pageClass = "GoOutdoorsKeyDatesPage"; title = "Key Dates" })
        idle()
        assertTrue(activity.dataManager.getKeyDatePreferences().isBigGame)

        // The opt-in question: "Sure" turns the key date notifications on.
        val optIn = ShadowDialog.getShownDialogs().first { shadowOf(it).title == "Opt In" } as android.app.AlertDialog
        optIn.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(1, activity.dataManager.getKeyDateNotificationPreference())

        // Signed up, the list shows the key dates from the server.
        val again = activity.currentFragment as KeyDateListFragment
        waitFor("key dates") { again.keyDateViewModel.keyDateAdapter.items.isNotEmpty() }
    }
}
