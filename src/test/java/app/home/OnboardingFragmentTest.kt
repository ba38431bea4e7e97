/*
 * Checks that a config naming a first-launch onboarding sequence shows that sequence on the app's
 * first start, keeps a record of it, hands over to home once it is done, and is skipped on a
 * second start. The rule adds the JSON below to the seed's config before the app starts. The local
 * waitFor idles the main looper until its condition holds or ten wall-clock seconds pass, then
 * asserts the condition once more, so a timeout fails on that last check.
 */
package app.home

import com.google.gson.JsonParser
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.idleMain
import com.talderix.gooutdoors.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class OnboardingFragmentTest {
    /** The API stand-in, its config naming a first-launch onboarding sequence. */
    @get:Rule
    val server = StubServerRule { seed -> seed.getAsJsonObject("config").add("onboarding", JsonParser.parseString(ONBOARDING)) }

    @Test
    fun theFirstLaunchOnboardingShowsOnTheFirstStartOnly() {
        val first = startApp()
        val onboarding = shown(first) as OnboardingFragment
        assertEquals("Welcome", onboarding.sequenceId)
        // The sequence lists a single page, so the adapter holds one item and that page is also
        // the last.
        assertEquals(1, onboarding.adapter!!.items.size)
        // Its record is kept once it has been shown; done on the last page leaves for home.
        waitFor { onboarding.dataManager.getOnBoardingRecordById("Welcome") != null }
        // The intro's own bar shows: the app's bars are hidden, the drawer locked.
        assertTrue(first.bottomAppBar.isScrolledDown)
        assertEquals(false, first.supportActionBar!!.isShowing)
        onboarding.binding!!.subtitleView.performClick()
        idleMain()
        assertTrue(shown(first) is HomeFragment)
        assertNotNull(onboarding.dataManager.getOnBoardingRecordById("Welcome")!!.completedDate)
        assertTrue(first.bottomAppBar.isScrolledUp)

        // A second startApp in the same test comes after the first has completed the sequence, so
        // home must show straight away.
        val next = startApp()
        assertTrue(shown(next) is HomeFragment)
    }

    private fun shown(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // The deadline is fixed once, ten seconds after the call; each pass runs idleMain so
        // posted work can advance the condition.
        while (!done() && System.currentTimeMillis() < deadline) idleMain()
        assertTrue(done())
    }

    private companion object {
        /**
         * The sequence "Welcome" names its page by the ID "Welcome1", and OnFirstLaunch names the
         * sequence by ID, which is what sequenceId reports above.
         */
        const val ONBOARDING = """{
            "Pages": [{"ID": "Welcome1", "Title": "Welcome to Go Outdoors", "Desc": "Licences, harvest tags and check-ins in one place."}],
            "Sequences": [{"id": "Welcome", "pages": ["Welcome1"], "skip": true, "allowCompletion": true}],
            "Configuration": {"OnFirstLaunch": {"ID": "Welcome"}}
        }"""
    }
}
