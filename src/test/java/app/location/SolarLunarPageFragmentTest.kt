package app.location

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.location.Address
import android.location.Location
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.databinding.DetailToggleBinding
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.idleMain
import com.talderix.gooutdoors.openSideMenuPage
import com.talderix.gooutdoors.startApp
import com.talderix.gooutdoors.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.Locale
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.tan

@RunWith(AppTestRunner::class)
class SolarLunarPageFragmentTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun theSolarLunarPageShowsTheSunAndMoonOfThePickedDayAndPlace() {
        // The date opens the picker: July 1, 2024 at the current location.
        val page = openOn(30.6714, -81.4650, 2024, 6, 1)
        val screen = page.binding as DetailToggleBinding
        // The load posts each value on its own, so the wait is for the last of them too.
        waitFor("the sun and moon of the day") { screen.valueText.text.toString() == "06:27" && page.binding.priceText.text.toString() == "24%" }
        // Each time under its own label.
        assertEquals(listOf("Sunrise", "06:27", "Sunset", "20:33"), times(screen))
        assertEquals("Waning Crescent", page.binding.totalText.text.toString())
        assertEquals("24%", page.binding.priceText.text.toString())

        // The moon phase shows its icon.
        assertNotNull(page.binding.logoImage.drawable)

        // Another place, typed into the location dialog.
        changeLocation(page, "32601", Address(Locale.US).apply { latitude = 29.6516; longitude = -82.3248; locality = "Gainesville"; adminArea = "Florida" })
        waitFor("Gainesville's sun times") { screen.valueText.text.toString() == "06:33" }
        assertEquals("July 1, 2024 at Gainesville, FL", page.binding.titleText.text.toString())
        // The moon button shows its rise and set.
        page.binding.tertiaryButton.performClick()
        waitFor("Gainesville's moon times") { times(screen) == listOf("Moonrise", "02:45", "Moonset", "16:45") }

        // A place the lookup can't find says so and leaves the page as it was.
        changeLocation(page, "Atlantis", null)
        waitFor("the not-found message") { ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(android.R.id.message)?.text == "Enter another zip or City, State." }
        assertEquals("July 1, 2024 at Gainesville, FL", page.binding.titleText.text.toString())
        assertEquals("02:45", screen.valueText.text.toString())
    }

    @Test
    fun theSunriseIsOnEachPlacesOwnClock() {
        // January 15, 2025 at Cedar Key, on Eastern Standard Time (UTC-5).
        val page = openOn(29.1386, -83.0351, 2025, 0, 15)
        val screen = page.binding as DetailToggleBinding
        val shown = { screen.valueText.text.split(":").let { if (it.size == 2) it[0].toInt() * 60 + it[1].toInt() else -999 } }
        val cedarKey = sunrise(15, 29.1386, -83.0351, -5)
        waitFor("Cedar Key's sunrise near minute $cedarKey") { abs(shown() - cedarKey) <= 5 }

        // Bismarck, on Central Standard Time (UTC-6).
        changeLocation(page, "Bismarck, ND", Address(Locale.US).apply { latitude = 46.8083; longitude = -100.7837; locality = "Bismarck"; adminArea = "North Dakota" })
        val bismarck = sunrise(15, 46.8083, -100.7837, -6)
        waitFor("Bismarck's sunrise near minute $bismarck") { abs(shown() - bismarck) <= 5 }
        assertEquals("January 15, 2025 at Bismarck, ND", page.binding.titleText.text.toString())
    }

    /** Starts the app at the device location lat/lng, opens Solar/Lunar from the side menu and picks the day in the date picker (month 0-based). */
    private fun openOn(lat: Double, lng: Double, year: Int, month: Int, day: Int): SolarLunarPageFragment {
        val activity = startApp()
        activity.lastLocation = Location("gps").apply { latitude = lat; longitude = lng }
        val page = openSideMenuPage<SolarLunarPageFragment>(activity, "Solar/Lunar")
        page.binding.subtitleText.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(year, month, day) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return page
    }

    /** Sunrise in minutes after midnight on a clock utcOffset hours from UTC: NOAA's fractional-year formulas, the sun's centre 0.833 degrees below the horizon. */
    private fun sunrise(dayOfYear: Int, lat: Double, lng: Double, utcOffset: Int): Int {
        val g = 2 * PI / 365 * (dayOfYear - 1)
        val eqTime = 229.18 * (0.000075 + 0.001868 * cos(g) - 0.032077 * sin(g) - 0.014615 * cos(2 * g) - 0.040849 * sin(2 * g))
        val decl = 0.006918 - 0.399912 * cos(g) + 0.070257 * sin(g) - 0.006758 * cos(2 * g) + 0.000907 * sin(2 * g) - 0.002697 * cos(3 * g) + 0.00148 * sin(3 * g)
        val phi = Math.toRadians(lat)
        val hourAngle = Math.toDegrees(acos(cos(Math.toRadians(90.833)) / (cos(phi) * cos(decl)) - tan(phi) * tan(decl)))
        return (720 - 4 * (lng + hourAngle) - eqTime + utcOffset * 60).roundToInt()
    }

    /** The rise and set labels and times as the screen lists them, top to bottom. */
    private fun times(screen: DetailToggleBinding): List<String> {
        val list = screen.startText.parent as ViewGroup
        return (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it in listOf(screen.startText, screen.valueText, screen.endText, screen.detailText) }.map { (it as TextView).text.toString() }
    }

    private fun changeLocation(page: SolarLunarPageFragment, typed: String, found: Address?) {
        shadowOf(page.geocoder).setFromLocation(listOfNotNull(found))
        page.binding.titleText.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText(typed)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMain()
    }
}
