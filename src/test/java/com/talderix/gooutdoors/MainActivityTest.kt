package com.talderix.gooutdoors

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class MainActivityTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun startReachesTheHomeScreenWithTheConfigsTabsAndTiles() {
        val activity = startApp()

        val home = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as HomeFragment
        assertEquals(listOf("Home", "Licenses", "Toolbox"), home.viewPager.items.map { it.title })
        assertEquals(3, home.viewPager.pager.adapter!!.itemCount)
        assertEquals(3, home.viewPager.ballTab.tabCount)
        // The first tab is the home page with the config's tiles.
        assertEquals("Go Outdoors", activity.supportActionBar!!.title)
        val tile = activity.requireViewById<View>(R.id.homePageTile1)
        assertEquals(View.VISIBLE, tile.visibility)
        assertEquals("Licenses", tile.requireViewById<TextView>(R.id.buttonLabel).text.toString())
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.homePageTile4).visibility)
    }
}

/** Starts MainActivity as the launcher does and runs the main thread until the config is loaded and shown. */
fun startApp(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val deadline = System.currentTimeMillis() + 20_000
    while (!activity.configLoaded && System.currentTimeMillis() < deadline) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }
    idleMain()
    return activity
}

/** Lets the main thread run what was posted to it, frames included. */
fun idleMain() = repeat(5) {
    Thread.sleep(50)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
