package keydate

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.idleMain
import com.talderix.gooutdoors.openToolboxRow
import com.talderix.gooutdoors.startApp
import com.talderix.gooutdoors.waitFor
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.Page
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class KeyDateSignupTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun keyDateSignup() {
        val activity = startApp()
        runBlocking {
            activity.dataManager.addOrUpdateCustomers(listOf(Customer().apply { id = 1001; isPrimaryUser = true; firstName = "Ada"; lastName = "Marsh" }))
        }
        // The Toolbox's Key Dates row opens the key dates.
        openToolboxRow(activity, "Key Dates")
        idleMain(10)
        val list = activity.currentFragment as KeyDateListFragment

        // The sign-up button opens the sign-up page; turning big game on and leaving the page saves it.
        assertEquals("Sign Up", list.binding.button.text.toString())
        list.binding.button.performClick()
        idleMain(40)
        val signup = activity.currentFragment as KeyDateSignupFragment
        ArrayList<View>().also { signup.requireView().findViewsWithText(it, "Big Game", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        activity.changeFragmentByPage(Page().apply { pageClass = "GoOutdoorsKeyDatesPage"; title = "Key Dates" })
        idleMain(40)
        assertTrue(activity.dataManager.getKeyDatePreferences().isBigGame)

        // The opt-in question: "Sure" turns the key date notifications on.
        val optIn = ShadowDialog.getShownDialogs().first { shadowOf(it).title == "Opt In" } as android.app.AlertDialog
        optIn.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMain(40)
        assertEquals(1, activity.dataManager.getKeyDateNotificationPreference())

        // Signed up, the list shows the key dates from the server.
        val again = activity.currentFragment as KeyDateListFragment
        waitFor("key dates") { again.keyDateViewModel.keyDateAdapter.items.isNotEmpty() }
    }

    /** Opens the sign-up page from the key dates list, taps the switches and buttons worded [taps], and goes back to the list. */
    private fun signUp(activity: MainActivity, vararg taps: String) {
        (activity.currentFragment as KeyDateListFragment).binding.button.performClick()
        idleMain(40)
        val page = (activity.currentFragment as KeyDateSignupFragment).requireView()
        for (word in taps) ArrayList<View>().also { page.findViewsWithText(it, word, View.FIND_VIEWS_WITH_TEXT) }.single { (it as TextView).text == word }.performClick()
        activity.onBackPressed()
        idleMain(40)
    }

    @Test
    fun theResidencyButtonsSetTheResidencyTheKeyDatesAreAskedFor() {
        val activity = startApp()
        openToolboxRow(activity, "Key Dates")
        idleMain(10)
        signUp(activity, "Big Game", "Resident")
        waitFor("a resident's key dates request") { server.server.keyDateQueries().lastOrNull() == mapOf("categories" to "1", "resident" to "true") }
        signUp(activity, "Non-Resident")
        waitFor("a non-resident's key dates request") { server.server.keyDateQueries().lastOrNull() == mapOf("categories" to "1", "resident" to "false") }
    }

    /** Signed up for two kinds the server has no key dates for, the alert names both. */
    @Test
    fun theNoKeyDatesAlertNamesEveryKindSignedUpFor() {
        val activity = startApp()
        openToolboxRow(activity, "Key Dates")
        idleMain(10)
        signUp(activity, "Paddlefish", "Waterfowl")
        val messages = { ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() } }
        waitFor("the no key dates alert") { messages().any { it.startsWith("Key dates for") } }
        assertEquals("Key dates for Paddlefish, Waterfowl cannot be found at this time", messages().last { it.startsWith("Key dates for") })
    }
}
