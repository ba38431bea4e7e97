package app.license

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import kotlinx.coroutines.runBlocking
import java.time.Duration

/** Licence jobs reached from the start: the licence page, its lookup, the customer list. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LicenseLookupTest {
    @get:Rule
    val server = StubServerRule()

    @Before
    fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun idle(steps: Int = 10) = repeat(steps) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Starts the app and opens the lookup page the way the licence page's button does. */
    private fun openLookup(): Pair<MainActivity, LicenseLookupFragment2> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(20)
        activity.navigateToPageByName("GoOutdoorsLicensePage")
        idle(3)
        (activity.currentFragment as LicenseListFragment).binding.button.performClick()
        idle(3)
        return activity to activity.currentFragment as LicenseLookupFragment2
    }

    @Test
    fun lookupAddsTheCustomerAndListsTheLicences() {
        val (activity, lookup) = openLookup()
        with(lookup.binding.lookupView.binding) {
            inputField.setText("Marsh")
            includedLayout.secondEdit.setText("04")
            includedLayout.firstEdit.setText("12")
            includedLayout.thirdEdit.setText("1980")
            secondInput.setText("0101")
        }
        lookup.binding.lookupView.identifierType = "S"
        lookup.binding.button.performClick()
        var list: LicenseListFragment? = null
        repeat(60) { if (list == null) { idle(1); list = activity.currentFragment as? LicenseListFragment } }
        idle(10)
        val customer = runBlocking { activity.dataManager.getCustomerByID(1001) }
        assertEquals("Ada", customer?.firstName)
        assertEquals(2, activity.dataManager.getCustomerLicenseByCID(1001).licenses.size)
        assertEquals(1, list!!.viewModel.adapter.itemCount)
    }

    @Test
    fun lookupWithAnEmptyFieldShowsTheFormsMessageAndSendsNothing() {
        val (activity, lookup) = openLookup()
        lookup.binding.lookupView.identifierType = "S"
        lookup.binding.button.performClick()
        idle(3)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shadowOf(dialog).message.toString().startsWith("Field Customer Last Name is Empty"))
        assertEquals(0, activity.dataManager.customers.customerList.size)
    }
}
