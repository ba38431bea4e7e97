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

@RunWith(AppTestRunner::class)
class SolarLunarPageFragmentTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun theSolarLunarPageShowsTheSunAndMoonOfThePickedDayAndPlace() {
        val activity = startApp()
        activity.lastLocation = Location("gps").apply { latitude = 30.6714; longitude = -81.4650 }
        val page = openSideMenuPage<SolarLunarPageFragment>(activity, "Solar/Lunar")
        val screen = page.binding as DetailToggleBinding

        // The date opens the picker: July 1, 2024 at the current location.
        page.binding.subtitleText.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2024, 6, 1) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the sun times of the day") { screen.valueText.text.toString() == "05:27" }
        // Each time under its own label.
        assertEquals(listOf("Sunrise", "05:27", "Sunset", "19:33"), times(screen))
        assertEquals("Waning Crescent", page.binding.totalText.text.toString())
        assertEquals("24%", page.binding.priceText.text.toString())

        // The moon phase shows its icon.
        assertNotNull(page.binding.logoImage.drawable)

        // Another place, typed into the location dialog.
        changeLocation(page, "32601", Address(Locale.US).apply { latitude = 29.6516; longitude = -82.3248; locality = "Gainesville"; adminArea = "Florida" })
        waitFor("Gainesville's sun times") { screen.valueText.text.toString() == "05:33" }
        assertEquals("July 1, 2024 at Gainesville, FL", page.binding.titleText.text.toString())
        // The moon button shows its rise and set.
        page.binding.tertiaryButton.performClick()
        idleMain()
        assertEquals(listOf("Moonrise", "01:45", "Moonset", "15:45"), times(screen))

        // A place the lookup can't find says so and leaves the page as it was.
        changeLocation(page, "Atlantis", null)
        waitFor("the not-found message") { ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(android.R.id.message)?.text == "Enter another zip or City, State." }
        assertEquals("July 1, 2024 at Gainesville, FL", page.binding.titleText.text.toString())
        assertEquals("01:45", screen.valueText.text.toString())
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
