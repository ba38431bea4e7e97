package app.jalvanor

import android.app.AlertDialog
import android.content.DialogInterface
import android.location.Address
import android.location.Location
import android.view.View
import android.widget.EditText
import app.melbeno.ExemptHunterLoginFragment
import app.melbeno.MelbeNoFragment
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.idleMain
import com.talderix.gooutdoors.idleUntil
import com.talderix.gooutdoors.openSideMenuPage
import com.talderix.gooutdoors.startApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Locale

/** The module pages of the side menu that do more than show: feeding times and exempt reporting. */
@RunWith(AppTestRunner::class)
class ModuleScreensTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun feedingTimesFollowTheEnteredPlace() {
        val activity = startApp()
        activity.lastLocation = Location("gps").apply { latitude = 30.6714; longitude = -81.4650 }
        val page = openSideMenuPage<JalvaNorFragment>(activity, "Feeding Times")
        shadowOf(page.geocoder).setFromLocation(listOf(Address(Locale.US).apply {
            latitude = 29.6516; longitude = -82.3248; locality = "Gainesville"; adminArea = "FL"
        }))
        // Change Location: a place typed into the dialog.
        page.binding.retryButton.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText("32601")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { page.viewModel.locationText.value == "Gainesville, FL" }
        idleUntil { page.viewModel.forecastList.value!!.isNotEmpty() }
        assertEquals(31, page.viewModel.forecastList.value!!.size)
        assertEquals(java.time.LocalDate.now().toString(), page.viewModel.forecastList.value!!.first().date)
        // Each day's row shows its feeding periods as times of day.
        idleMain()
        val row = page.binding.itemList.findViewHolderForAdapterPosition(0) as MoonPhaseViewHolder
        assertEquals(true, Regex("^ *\\d\\d:\\d\\d - +\\d\\d:\\d\\d").containsMatchIn(row.binding.majorText.text))
    }

    @Test
    fun feedingTimesWithoutALocationEndTheLoading() {
        val activity = startApp()
        // The device has no location fix yet.
        activity.lastLocation = null
        val page = openSideMenuPage<JalvaNorFragment>(activity, "Feeding Times")
        idleMain(10)
        assertEquals(false, page.viewModel.loadingFlag.value)
        assertEquals(false, activity.loadingDialog.isShowing)
    }

    /** Exempt Harvest Reporting from the side menu: the exempt hunter's details, then its forms page. */
    private fun openExemptForms(activity: com.talderix.gooutdoors.MainActivity): MelbeNoFragment {
        val login = openSideMenuPage<ExemptHunterLoginFragment>(activity, "Exempt Harvest Reporting")
        login.binding.lookupView.apply {
            lastName = "Pine"; thirdIdentifierValue = "0404"; identifierType = "S"
            yearOfBirth = "1990"; monthOfBirth = "5"; dayOfBirth = "6"
        }
        com.talderix.gooutdoors.tapCentre(login.binding.searchButton)
        idleUntil { (activity.currentFragment as? MelbeNoFragment)?.view != null }
        idleMain()
        return activity.currentFragment as MelbeNoFragment
    }

    /** The words that the forms page's rows show, row by row. */
    private fun shownForms(forms: MelbeNoFragment): List<String> {
        fun View.text(): String = (this as? android.widget.TextView)?.takeIf { it.isShown }?.text?.toString()
            ?: (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).joinToString(" ") { group.getChildAt(it).text() }.trim() } ?: ""
        return (0 until forms.binding.listView.childCount).map { forms.binding.listView.getChildAt(it).text() }
    }

    /** The exempt page lists only its own forms: the config's exempt form and the form type that allows exempt reports; Report a Harvest still lists the others. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun exemptPageListsOnlyTheFormsForExemptReports() {
        val activity = startApp()
        assertEquals(listOf("Deer Harvest Report", "Exempt Deer Harvest Report"), shownForms(openExemptForms(activity)).sorted())
        val all = shownForms(openSideMenuPage<MelbeNoFragment>(activity, "Report a Harvest"))
        org.junit.Assert.assertTrue(all.containsAll(listOf("Turkey Harvest Report", "Feral Swine Transport")))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun exemptHunterReportIsStoredOnTheServer() {
        val activity = startApp()
        val forms = openExemptForms(activity)
        // The exempt flow carries the entered credentials and offers no history.
        assertEquals("Pine", forms.requireArguments().getParcelable<com.talderix.gooutdoors.models.ExemptHunterCredentials>("exemptReportingInfo")!!.lastName)
        assertEquals(View.GONE, forms.binding.secondButton.visibility)
        // The exempt form (config ExemptHunterReport, form 3) was fetched on the way in: pick it.
        val row = forms.viewModel.formConfigurations.value.indexOfFirst { it.formId == 3 }
        // The page shows its list of forms (a white page when dividers took the height).
        org.junit.Assert.assertTrue(forms.binding.listView.height > 0)
        forms.binding.listView.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idleMain()
        // The exempt form needs no linked licence: it opens without the access dialog.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        idleUntil { (activity.currentFragment as? app.galtezo.MelbeNoFragment)?.view != null }
        val report = activity.currentFragment as app.galtezo.MelbeNoFragment
        assertEquals("Exempt Deer Harvest Report", activity.supportActionBar!!.title)
        idleUntil { report.formFragment.viewModel.questions.value!!.isNotEmpty() }
        report.formFragment.viewModel.apply { applyAnswer(questions.value!!.single(), "8") }
        report.harvestSubmitButton.performClick()
        idleUntil { server.server.harvestRecords(0).size() == 1 }
        val record = server.server.harvestRecords(0)[0].asJsonObject
        assertEquals(3, record["formId"].asInt)
        assertEquals("Pine", record["exemptHunterCredentials"].asJsonObject["lastName"].asString)
        assertEquals("8", record["formResponse"].asJsonObject["301"].asString)
    }

    @Test
    fun birdTrailListsTheBundledStops() {
        val activity = startApp()
        val home = openSideMenuPage<app.obletro.ui.ObleTroHomeFragment>(activity, "Birding Trail")
        home.requireView().findViewById<View>(R.id.obletro_home_button)!!.performClick()
        idleUntil { (activity.currentFragment as? app.obletro.ui.ObleTroMapFragment)?.view != null }
        idleMain()
        val trail = activity.currentFragment as app.obletro.ui.ObleTroMapFragment
        assertEquals("Select a stop for more information", trail.requireView().findViewById<android.widget.TextView>(R.id.view_10)!!.text.toString())
        // The stops of the bundled trail (assets/birdTrails.json), one row each.
        val list = trail.binding.listView.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        assertEquals(2, list.adapter!!.itemCount)
        val texts = (0 until list.childCount).flatMap { row ->
            val group = (list.getChildAt(row) as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup
            (0 until group.childCount).mapNotNull { (group.getChildAt(it) as? android.widget.TextView)?.text?.toString() }
        }
        assertEquals(true, texts.containsAll(listOf("Marsh Creek Overlook", "North Point Beach", "Red Knot, Black Skimmer")))

        // The map tab: a marker at each stop.
        trail.binding.rightButton.performClick()
        idleMain()
        assertEquals(View.VISIBLE, trail.requireView().findViewById<View>(R.id.fragment_container_view_tag)!!.visibility)
        val map = stubs.googlemaps.ShadowMapViews.ShadowSupportMapFragment.mapOf(trail.mapFragment)
        assertEquals(listOf(30.659 to -81.478, 30.705 to -81.446), map.markers.map { it.position.latitude to it.position.longitude })

        // Back to the list: a stop opens its page.
        trail.binding.leftButton.performClick()
        list.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        list.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(com.talderix.gooutdoors.modules.birdTrails.activities.BirdTrialInfoActivity::class.java.name, started.component!!.className)
        val info = org.robolectric.Robolectric.buildActivity(com.talderix.gooutdoors.modules.birdTrails.activities.BirdTrialInfoActivity::class.java, started).setup().get()
        assertEquals("North Point Beach", info.binding.detailText1.text.toString())
    }
}
