/*
 * Drives the licence page through the running app against a stub server whose seed adds four
 * enabled tabs to the licence page config and a day pass for the second seeded customer (1002).
 * One test writes licences straight into the data manager and checks the three lists the page's
 * view model builds from them. The other tests look a customer up through the UI and check the
 * tabs, back navigation from View Profile, and the Auto-Renew sign-in after a fingerprint sets the
 * primary user. Those UI tests share lookUpLicencePage, which must run before anything reads the
 * activity or the page.
 */
package app.license

import android.view.View
import androidx.core.os.bundleOf
import com.google.gson.JsonParser
import app.webpage.WebPageFragment
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.deviceWithoutBiometrics
import com.talderix.gooutdoors.idleMain
import com.talderix.gooutdoors.lookUpCustomer
import com.talderix.gooutdoors.waitFor
import com.talderix.gooutdoors.startApp
import com.talderix.gooutdoors.tapCentre
import com.talderix.gooutdoors.models.CustomerLicense
import com.talderix.gooutdoors.models.License
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmInstant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBiometricPrompt
import java.time.LocalDate
import java.time.ZoneId

/** The licence page's lists: licences newest order first (by name within a day), LEQs and day passes apart; a tab for each list the customer has. */
@RunWith(AppTestRunner::class)
class LicensePageTest {
    /** The config's licence page tabs: licences, quota hunts, day passes and waterfowl blinds. */
    @get:Rule
    val server = StubServerRule { seed ->
        seed.getAsJsonObject("config").getAsJsonObject("goOutdoorsLicenseSettings").add("SegmentedControl", JsonParser.parseString(
            """{"licenses": {"enabled": true, "title": "Licenses"}, "hunts": {"enabled": true, "title": "Hunts"},
               "dayPasses": {"enabled": true, "title": "Day Passes"}, "waterfowlBlinds": {"enabled": true, "title": "Blinds"}}"""))
        // Oakes (1002) holds a day pass too.
        seed.getAsJsonArray("customers")[1].asJsonObject.getAsJsonArray("licenses").add(JsonParser.parseString(
            """{"description": "Day Pass", "duration": "1 Day", "displayOnMobile": true, "productClassID": 10, "licenseTypeID": 401,
               "licenseNumber": "D1002-2024", "startDate": "2024-07-01T00:00:00", "expirationDate": "2030-06-30T23:59:59"}"""))
    }

    /**
     * Midnight of the date in the device's zone, in whole seconds with zero nanoseconds, so
     * day(2026, 1, 1) given twice yields equal instants and ties the licences ordered that day.
     */
    private fun day(y: Int, m: Int, d: Int) = RealmInstant.from(LocalDate.of(y, m, d).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), 0)

    /**
     * Every licence built here runs 2026-07-01 to 2027-06-30 with product class 10 and type 101
     * unless overridden, and a null ordered value leaves it without an order date.
     */
    private fun licence(name: String, productClass: Int = 10, type: Int = 101, ordered: RealmInstant? = null) =
        License(name, "Annual", day(2026, 7, 1), day(2027, 6, 30), true, productClass, type, false).apply { setOrderDate(ordered) }

    @Test
    fun licencesAreSortedAndGrouped() {
        // The activity must exist first, because the licences are written through its dataManager.
        val activity = startApp()
        // Deer Permit is ordered on March 1; Bird Stamp and Archery Permit share January 1; Quota
        // Hunt (product class 16) and Day Pass (type 401) have no order date.
        val licences = listOf(
            licence("Bird Stamp", ordered = day(2026, 1, 1)),
            licence("Quota Hunt", productClass = 16),
            licence("Deer Permit", ordered = day(2026, 3, 1)),
            licence("Day Pass", type = 401),
            licence("Archery Permit", ordered = day(2026, 1, 1)),
        )
        // runBlocking holds the test until the write for customer 1001 has finished, so the page
        // reads all five licences when it opens.
        runBlocking { activity.dataManager.addOrUpdateCustomerLicenses(listOf(CustomerLicense().apply { customerId = 1001; this.licenses = licences.toRealmList() })) }
        val page = PageEventData().apply { arguments = bundleOf("customerId" to 1001) }
        activity.showFragment(page)
        // Lets the page load its licences before the view model's lists are read.
        idleMain()
        // March 1 comes first, then the two January 1 licences in name order, then the two without
        // an order date in name order (Day Pass before Quota Hunt).
        assertEquals(listOf("Deer Permit", "Archery Permit", "Bird Stamp", "Day Pass", "Quota Hunt"), page.viewModel.sortOrder.value!!.map { it.getDescription() })
        // Only the product class 16 licence lands in stateFilter.
        assertEquals(listOf("Quota Hunt"), page.viewModel.stateFilter.value!!.map { it.getDescription() })
        // Only the type 401 licence lands in issuedFilter.
        assertEquals(listOf("Day Pass"), page.viewModel.issuedFilter.value!!.map { it.getDescription() })
    }

    @Test
    fun theTabsAreThoseOfTheListsTheCustomerHas() {
        // Oakes has licences, a day pass among them, and a waterfowl blind, no quota hunts.
        val (activity, page) = lookUpLicencePage("Oakes", "09", "30", "1972", "0202")
        // The tab view has its own binding, which holds the four tab buttons.
        val tabs = page.binding.tabView.binding
        waitFor("the day passes tab") { tabs.dayTab.visibility == View.VISIBLE }
        // The Hunts tab stays hidden because Oakes has no quota hunts, and each visible tab shows
        // its title from the seeded config.
        assertEquals(listOf("Licenses", "Day Passes", "Blinds"), listOf(tabs.licenseTab, tabs.huntsTab, tabs.dayTab, tabs.waterfowlTab)
            .filter { it.visibility == View.VISIBLE }.map { it.text.toString() })
        // The day passes tab lists the day pass.
        tabs.dayTab.performClick()
        idleMain()
        // The single row is the day pass that the server seed adds for 1002.
        assertEquals(1, page.binding.recyclerView.adapter!!.itemCount)
        // The blinds tab lists the blind that came with the customer's sync.
        tabs.waterfowlTab.performClick()
        idleMain()
        assertEquals(1, page.binding.recyclerView.adapter!!.itemCount)
        // The data manager holds blind WB-12 for customer 1002, and it is the one row the blinds
        // tab shows.
        assertEquals(listOf("WB-12"), activity.dataManager.getWaterFowlBlindsByCID(1002).map { it.license })
    }

    @Test
    fun backFromViewProfileReturnsToTheLicencePage() {
        val (activity, page) = lookUpLicencePage("Marsh", "04", "12", "1980", "0101")
        // On this page the back button carries the View Profile label.
        assertEquals("View Profile", page.binding.backButton.text.toString())
        page.binding.backButton.performClick()
        waitFor("the profile's web page") { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is WebPageFragment }
        // Back returns to the licence page, with its title.
        activity.onBackPressed()
        // The safe cast passes over whatever else the container holds, and a non-null view means
        // the licence page has been shown again.
        waitFor("the licence page again") { (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? PageEventData)?.view != null }
        assertEquals("License", activity.supportActionBar!!.title.toString())
    }

    /** On Oakes's licence page (Ada is the primary user), Edit, Set as Primary User and a fingerprint: Manage Auto-Renew then signs him in. */
    @Test
    fun autoRenewSignsInWithTheFingerprintSetOnThePage() {
        // Marsh is looked up first on a device without biometrics, so Marsh becomes the primary
        // user and Oakes's lookup then asks about the primary user.
        val (activity, _) = lookUpLicencePage("Marsh", "04", "12", "1980", "0101")
        lookUpCustomer(activity, "Oakes", "09", "30", "1972", "0202")
        waitFor("the primary user question") { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { org.robolectric.Shadows.shadowOf(it).message?.startsWith("Do you want to make") } == true }
        // Answering no keeps Marsh as the primary user, so Set as Primary User is still offered on
        // Oakes's page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        // Waits for the page of customer 1002 specifically, since Marsh's licence page was the
        // current fragment just before.
        waitFor("Oakes's licence page") { (activity.currentFragment as? PageEventData)?.takeIf { it.viewModel.customerId == 1002 }?.view != null }
        val page = activity.currentFragment as PageEventData
        // Biometrics are switched on only now, after both lookups, so the fingerprint prompt
        // appears for Set as Primary User alone.
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(
            activity.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        // The page scrolls its last buttons up from under the bottom bar, as a finger does.
        generateSequence(page.binding.editButton.parent) { it.parent }.filterIsInstance<androidx.core.widget.NestedScrollView>().first().apply { scrollTo(0, getChildAt(0).height) }
        idleMain()
        // Edit opens the bottom sheet, which is added under the tag "dialog".
        tapCentre(page.binding.editButton)
        val sheet = activity.supportFragmentManager.findFragmentByTag("dialog") as CustomerViewBottomSheetDialogFragment
        // findViewsWithText can match more than one view, so the tap goes to the first Button
        // whose text is exactly Set as Primary User.
        tapCentre(ArrayList<View>().also { sheet.requireView().findViewsWithText(it, "Set as Primary User", View.FIND_VIEWS_WITH_TEXT) }.first { (it as? android.widget.Button)?.text == "Set as Primary User" })
        waitFor("the fingerprint prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitFor("the primary user message") { ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && org.robolectric.Shadows.shadowOf(it).message == "Ben R Oakes has been set as the primary user." } == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Once Oakes is the primary user, the close button reads Auto-Renew.
        assertEquals("Auto-Renew", page.binding.closeButton.text.toString())
        tapCentre(page.binding.closeButton)
        // The sign-in shows as a WebPageFragment whose urlOverride carries a session= parameter.
        waitFor("the signed-in page") { (activity.currentFragment as? WebPageFragment)?.urlOverride?.contains("session=") == true }
    }

    /**
     * Starts the app on a device without biometrics (the first customer becomes the primary user
     * without a prompt), looks the customer up and waits for the licence page that opens.
     */
    private fun lookUpLicencePage(lastName: String, month: String, day: String, year: String, ssn: String): Pair<MainActivity, PageEventData> {
        // This must come before startApp, so the first customer looked up becomes the primary user
        // without a prompt.
        deviceWithoutBiometrics()
        val activity = startApp()
        lookUpCustomer(activity, lastName, month, day, year, ssn)
        waitFor("$lastName's licence page") { (activity.currentFragment as? PageEventData)?.view != null }
        // The current fragment is the licence page the wait above confirmed.
        return activity to activity.currentFragment as PageEventData
    }
}
