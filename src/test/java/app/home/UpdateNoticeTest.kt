package app.home

import android.widget.Button
import android.widget.TextView
import com.google.gson.JsonParser
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.idleMain
import com.talderix.gooutdoors.startApp
import com.talderix.gooutdoors.tapSideMenuItem
import com.talderix.gooutdoors.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(AppTestRunner::class)
class UpdateNoticeTest {
    /** The store has a newer version, of MediumHigh priority (restricted access). */
    @get:Rule
    val server = StubServerRule { seed ->
        seed.addProperty("appVersion", "2025.100.0")
        seed.getAsJsonArray("updateInformation").add(JsonParser.parseString(
            """{"id": 2, "platform": "Android", "version": "2025.100.0", "minSdkVersion": "26", "isActive": true, "releaseNotes": "New maps.", "priority": "MediumHigh"}"""))
        seed.getAsJsonObject("config").getAsJsonObject("generalSettings").add("updates", JsonParser.parseString(
            """{"labels": {"restrictedModeMessage": "Some features are limited until you update.", "forcedMessage": "Please update to continue."}}"""))
    }

    @Test
    fun theNoticeShowsTheRestrictedModeMessageAndTheMenuOffersTheUpdate() {
        val activity = startApp()
        val current = { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) }
        waitFor("the update notice") { current() is UpdateNoticeFragment }
        idleMain()
        val notice = current()!!.requireView()
        assertEquals("Some features are limited until you update.", notice.requireViewById<TextView>(R.id.text_view_20).text.toString())

        // Its message and both buttons show on screen.
        assertTrue(listOf(R.id.text_view_20, R.id.second_button_3, R.id.first_button_3).all { com.talderix.gooutdoors.shownWhole(activity, notice.requireViewById(it)) })
        // Continue (restricted access) leaves for home, whose side menu offers the update.
        notice.requireViewById<Button>(R.id.first_button_3).performClick()
        idleMain()
        assertTrue(current() is HomeFragment)
        tapSideMenuItem(activity, "Update Available")
        val reminder = activity.supportFragmentManager.findFragmentByTag("UpdateAlertDialog") as UpdateFragment
        assertEquals("Update to version 2025.100.0 Available", reminder.binding!!.fourthText.text.toString())
        assertEquals("Release Notes: New maps.", reminder.binding!!.thirdText.text.toString())

        // Only the reminder's buttons show, and each acts: Not Now closes it, Update opens the store's page of the app.
        val shownButtons = { f: UpdateFragment -> listOf(R.id.first_button_4, R.id.second_button_4, R.id.third_button).map { f.requireView().requireViewById<Button>(it) }.filter { it.isShown } }
        assertEquals(setOf("Update", "Not Now"), shownButtons(reminder).map { it.text.toString() }.toSet())
        shownButtons(reminder).first { it.text == "Not Now" }.performClick()
        idleMain()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("UpdateAlertDialog") == null)
        tapSideMenuItem(activity, "Update Available")
        shownButtons(activity.supportFragmentManager.findFragmentByTag("UpdateAlertDialog") as UpdateFragment).first { it.text == "Update" }.performClick()
        assertEquals("market://details?id=" + activity.packageName, org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.data.toString())
    }

    /** The side menu's update notice shows what the stored release's priority calls for: Medium its restriction message and cutoff date, LowMedium its forced message. */
    @Test
    fun theUpdateNoticeShowsTheMessageOfTheReleasesPriority() {
        for ((priority, message) in listOf("Medium" to "Access will be limited after the cutoff date.", "LowMedium" to "Please update to continue.")) {
            releaseAt(priority)
            val activity = startApp()
            tapSideMenuItem(activity, "Update Available")
            val notice = (activity.supportFragmentManager.findFragmentByTag("UpdateAlertDialog") as UpdateFragment).binding!!
            assertEquals(message, notice.firstText.text.toString())
            assertTrue(notice.firstText.isShown)
            assertEquals(priority == "Medium", notice.fifthText.isShown && notice.fifthText.text.startsWith("Cutoff Date: "))
        }
    }

    /** A Medium release's cutoff is the day the app first met it plus the configured days, kept over a restart; a newer Medium release counts from its own first day. */
    @Test
    fun aMediumReleasesCutoffCountsFromTheDayTheAppFirstMetIt() {
        val shown = { activity: com.talderix.gooutdoors.MainActivity ->
            tapSideMenuItem(activity, "Update Available")
            (activity.supportFragmentManager.findFragmentByTag("UpdateAlertDialog") as UpdateFragment).binding!!.let { it.fourthText.text.toString() + ", " + it.fifthText.text }
        }
        val cutoff = { days: Long -> "Cutoff Date: " + LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("M/d/yyyy")) + " 12:00:00 AM" }
        releaseAt("Medium")
        val first = startApp()
        assertEquals("Update to version 2025.100.0 Available, " + cutoff(30), shown(first))
        // Five days on (the release was met five days ago), a restart keeps its date.
        first.dataManager.saveForceUpdateInfo(LocalDate.now().minusDays(5), 2)
        assertEquals("Update to version 2025.100.0 Available, " + cutoff(25), shown(startApp()))
        // A newer Medium release counts from today.
        releaseAt("Medium", 3, "2025.200.0")
        assertEquals("Update to version 2025.200.0 Available, " + cutoff(30), shown(startApp()))
    }

    /** Restarts the stand-in server with the newer release (id 2, or the given id and version) at priority. */
    private fun releaseAt(priority: String, id: Int = 2, version: String = "2025.100.0") {
        server.server.stop()
        server.start { seed ->
            seed.addProperty("appVersion", version)
            seed.getAsJsonArray("updateInformation").add(JsonParser.parseString(
                """{"id": $id, "platform": "Android", "version": "$version", "minSdkVersion": "26", "isActive": true, "releaseNotes": "New maps.", "priority": "$priority"}"""))
            seed.getAsJsonObject("config").getAsJsonObject("generalSettings").add("updates", JsonParser.parseString(
                """{"forcedTimeInDays": 30, "labels": {"pendingRestrictionMessage": "Access will be limited after the cutoff date.", "forcedMessage": "Please update to continue."}}"""))
        }
    }
}
