package com.talderix.gooutdoors

import android.view.View
import android.widget.TextView
import app.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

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
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.homePageTile5).visibility)
    }
}
