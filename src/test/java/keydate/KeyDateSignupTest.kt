package keydate

import android.content.DialogInterface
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(AppTestRunner::class)
class KeyDateSignupTest {
    @get:Rule
    val server = StubServerRule()

    private fun idle(times: Int = 20) = repeat(times) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun keyDateSignup() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        runBlocking {
            activity.dataManager.addOrUpdateCustomer(Customer().apply { id = 1001; firstName = "Ada"; lastName = "Marsh" })
            activity.dataManager.setPrimaryUser(1001)
        }
        activity.changeFragmentByPage(Page().apply { pageClass = "GoOutdoorsKeyDatesPage"; title = "Key Dates" })
        idle()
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
        val optIn = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        optIn.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(1, activity.dataManager.getKeyDateNotificationPreference())

        // Signed up, the list shows the key dates from the server.
        val again = activity.currentFragment as KeyDateListFragment
        idle(20)
        println("KEY DATES " + again.keyDateViewModel.keyDateAdapter.items)
        assertTrue(again.keyDateViewModel.keyDateAdapter.items.isNotEmpty())
    }
}
