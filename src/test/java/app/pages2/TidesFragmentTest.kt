/*
 * Robolectric tests that drive the tides page against the stub server held by the JUnit rule. Each
 * test starts the app and reaches a TidesFragment in one of two ways: by showing it directly with
 * a station in its arguments, or by tapping a station on the tide stations map. Because the data
 * arrives asynchronously, every test polls with idleUntil or waitFor until the view model's
 * LiveData settles. Only then does it assert on view model values and on the bound views.
 */
package app.pages2

import android.app.DatePickerDialog
import android.os.Bundle
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.idleMain
import com.talderix.gooutdoors.idleUntil
import com.talderix.gooutdoors.startApp
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.models.Page
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import com.talderix.gooutdoors.openToolboxRow
import com.talderix.gooutdoors.shownWhole
import com.talderix.gooutdoors.tapCentre
import com.talderix.gooutdoors.waitFor
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import stubs.googlemaps.ShadowGoogleMap

@RunWith(AppTestRunner::class)
class TidesFragmentTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aTideStationOpensItsPredictionsForTodayFromTheServer() {
        val activity = startApp()
        // The config and its tide stations load after start, so the lookup waits for them; first
        // throws if no station has that name.
        idleUntil { activity.getLoadedConfig().tideStations.isNotEmpty() }
        val station = activity.getLoadedConfig().tideStations.first { it.name == "Fernandina Beach" }

        // As the tide stations map opens a tapped station (MapEventListener).
        val tides = TidesFragment().apply { arguments = Bundle().apply { putParcelable("mapPin", station) } }
        // The station travels as a Parcelable under the key "mapPin", and the Page's pageClass
        // names the fragment being shown.
        activity.showFragment(tides, Page().apply { pageClass = "TidesFragment" })
        // Both conditions are needed: binding is only usable once the view exists, and tideData is
        // filled later by the server's answer.
        idleUntil { tides.view != null && tides.viewModel.tideData.value != null }

        val predictions = tides.viewModel.tideData.value!!.predictions
        assertEquals(4, predictions.size)
        // dateTime is compared as text, so the stub's first prediction must fall on today at
        // 03:12, whatever day the test runs.
        assertEquals("${LocalDate.now()} 03:12", predictions[0].dateTime)
        assertEquals("H", tides.viewModel.getPrediction(0).type)
        assertEquals("Fernandina Beach", tides.viewModel.pinName.value)
        // The page shows the station, the day and the predictions, one row each.
        idleMain()
        assertEquals("Fernandina Beach", tides.binding.titleText.text.toString())
        // The subtitle uses the full month name, a zero-padded day and a four-digit year, for
        // example "March 05" followed by the year.
        assertEquals(LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MMMM dd, yyyy")), tides.binding.subtitleText.text.toString())
        // Collects the text of the first three TextViews inside the first child of row 0;
        // containsAll checks the type and height without fixing their order.
        val firstRow = (0 until 3).map { ((tides.binding.list.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(it) as android.widget.TextView }.map { it.text.toString() }
        assertEquals(true, firstRow.containsAll(listOf("High", "6.51 Ft")))
    }

    /** Offline, a station tapped on the tide map says it needs the internet; after its OK the map shows, with no loading dialog left. */
    @Test
    fun offlineAStationSaysSoAndLeavesNoLoadingDialog() {
        val activity = startApp()
        com.talderix.gooutdoors.openToolboxRow(activity, "Tide Stations")
        val page = activity.currentFragment as MapPageFragment
        idleUntil { page.map != null }
        // The network goes off only after the map page is ready, so only the marker and
        // info-window taps below run offline.
        shadowOf(activity.getSystemService(android.net.ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val map = stubs.googlemaps.ShadowGoogleMap.of(page.map!!)
        // A marker tap followed by an info-window tap opens that marker's station; markers[0] is
        // simply the first marker the map holds.
        map.clickMarker(map.markers[0])
        map.clickInfoWindow()
        idleMain()

        // single fails the test if no showing dialog has this message, or if more than one does.
        val message = org.robolectric.shadows.ShadowDialog.getShownDialogs().single { it.isShowing && it.findViewById<android.widget.TextView>(android.R.id.message)?.text == "Internet connection is required for this feature to work." }
        (message as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleMain()
        // Closing the message must also leave the loading dialog dismissed, with no other dialog
        // still showing.
        assertEquals(false, activity.loadingDialog.isShowing)
        assertEquals(listOf<android.app.Dialog>(), org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing })
        // The container still holds the map page, so the offline tap never replaced it with the
        // tides page.
        assertEquals(true, activity.supportFragmentManager.findFragmentById(com.talderix.gooutdoors.R.id.fragment_container) is MapPageFragment)
        assertEquals("Tide Stations", activity.supportActionBar!!.title)
    }

    @Test
    fun aStationTheServerHasNoPredictionsForLeavesTheTidesEmptyAndStopsLoading() {
        val activity = startApp()
        idleUntil { activity.getLoadedConfig().tideStations.isNotEmpty() }
        val unknown = com.talderix.gooutdoors.models.MapPin("30.0", "-81.0", "0000000", "Nowhere", "", "")

        val tides = TidesFragment().apply { arguments = Bundle().apply { putParcelable("mapPin", unknown) } }
        activity.showFragment(tides, Page().apply { pageClass = "TidesFragment" })
        // Waits for loading to end rather than for data, because tideData stays null for this
        // station.
        idleUntil { tides.view != null && tides.viewModel.isLoading.value == false }

        assertEquals(null, tides.viewModel.tideData.value)
        assertEquals("Nowhere", tides.viewModel.pinName.value)
    }

    /** Change Date opens the date picker; each picked day, two in a row, titles the page and lists that day's tides. */
    @Test
    fun changeDateShowsThePickedDaysTides() {
        val activity = startApp()
        openToolboxRow(activity, "Tide Stations")
        val map = (activity.currentFragment as MapPageFragment).let { page -> idleUntil { page.map != null }; ShadowGoogleMap.of(page.map!!) }
        map.clickMarker(map.markers.first { it.title == "Fernandina Beach" })
        map.clickInfoWindow()
        // The safe casts keep the poll from throwing while the map page is still current.
        idleUntil { (activity.currentFragment as? TidesFragment)?.takeIf { it.view != null }?.viewModel?.tideData?.value != null }
        val tides = activity.currentFragment as TidesFragment
        // Two days in a row show that the date can be changed more than once on the same page.
        for (day in listOf(LocalDate.now().plusDays(1), LocalDate.now().plusDays(2))) {
            assertEquals("Change Date", tides.binding.button.text.toString())
            assertTrue(shownWhole(activity, tides.binding.button))
            tapCentre(tides.binding.button)
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            // DatePicker months are zero-based, hence monthValue - 1: a day in June is set as
            // month 5.
            picker.datePicker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
            tapCentre(picker.getButton(DatePickerDialog.BUTTON_POSITIVE))
            // The stub's first prediction reads 03:12 on whichever day is asked, so this waits
            // until the picked day's data has replaced the previous day's.
            waitFor("tides of $day") { tides.viewModel.tideData.value?.predictions?.firstOrNull()?.dateTime == "$day 03:12" }
            idleMain()
            assertEquals(day.format(java.time.format.DateTimeFormatter.ofPattern("MMMM dd, yyyy")), tides.binding.subtitleText.text.toString())
            assertEquals(4, tides.binding.list.adapter!!.itemCount)
        }
    }
}
