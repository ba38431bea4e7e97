package com.talderix.gooutdoors

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import app.home.HomeFragment
import app.home.ListViewFragment
import app.home.RegulationFragment
import app.home.UpdateFragment
import app.home.UpdateNoticeFragment
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(AppTestRunner::class)
class MainActivityTest {
    /** The config has a page without a title too, which no side menu row lists, and a fourth tab, the WMA Check-In list. */
    @get:Rule
    val server = StubServerRule { seed ->
        seed.getAsJsonObject("config").getAsJsonArray("pages").add(com.google.gson.JsonParser.parseString(
            """{"title": "", "name": "UntitledPage", "pageClass": "GoOutdoorsRegulationsPage", "type": 0}"""))
        seed.getAsJsonObject("config").getAsJsonArray("tabItems").add(com.google.gson.JsonParser.parseString(
            """{"title": "WMA Check-In", "icon": "icon_hunt_area", "page": "GoOutdoorsWMACheckPage"}"""))
    }

    private fun shown(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun startReachesTheHomeScreenWithTheConfigsTabsAndTiles() {
        val activity = startApp()

        val home = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as HomeFragment
        assertEquals(listOf("Home", "Licenses", "Toolbox", "WMA Check-In"), home.viewPager.items.map { it.title })
        assertEquals(4, home.viewPager.pager.adapter!!.itemCount)
        assertEquals(4, home.viewPager.ballTab.tabCount)
        // The first tab is the home page with the config's tiles.
        assertEquals("Go Outdoors", activity.supportActionBar!!.title)
        val tile = activity.requireViewById<View>(R.id.homePageTile1)
        assertEquals(View.VISIBLE, tile.visibility)
        assertEquals("Licenses", tile.requireViewById<TextView>(R.id.buttonLabel).text.toString())
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.homePageTile5).visibility)
    }

    @Test
    fun aTapOnABottomTabMovesThePagerToItAndEachTabHasItsIcon() {
        val activity = startApp()
        val home = shown(activity) as HomeFragment
        val tabs = home.viewPager.ballTab
        // Licenses names a drawable that res has; each tab draws the icon its item names.
        assertEquals(4, tabs.icons.size)
        assertNotNull(tabs.icons[1])

        tapTab(activity, 2)

        assertEquals(2, home.viewPager.pager.currentItem)
        assertEquals(2, tabs.selectedTabIndex)
        assertEquals("Toolbox", activity.supportActionBar!!.title)
    }

    /** The toolbar's drawer button opens the side menu; each of its items opens its config page. */
    @Test
    fun theSideMenuOpensFromTheToolbarAndEachItemOpensItsPage() {
        val activity = startApp()
        val titles = activity.requireViewById<NavigationView>(R.id.nav_view).menu.let { menu -> (0 until menu.size()).map { menu.getItem(it).title.toString() } }
        assertEquals(activity.getLoadedConfig().pages.map { it.title }.filter { it.isNotEmpty() }, titles)

        for (title in titles) {
            tapSideMenuItem(activity, title)
            waitFor("the page $title") { activity.currentPage?.title == title && shown(activity) !is HomeFragment }
            assertNotEquals(title, androidx.fragment.app.Fragment::class.java, shown(activity)!!.javaClass)
            assertEquals(title, activity.supportActionBar!!.title)
            // Go Outdoors is home itself, the root (Back there leaves the app); Back from any other page shows home (alone after Go Outdoors).
            if (shown(activity) is app.home.HomePageFragment) continue
            activity.onBackPressed()
            idleMain()
            assertTrue(title, shown(activity) is HomeFragment || shown(activity) is app.home.HomePageFragment && activity.drawerToggle.isDrawerIndicatorEnabled)
        }
    }

    /** The toolbar's drawer button stays home's after every tab has been shown, the WMA Check-In list (a page of home's pager) too. */
    @Test
    fun theDrawerOpensFromHomeAfterEveryTabHasBeenShown() {
        val activity = startApp()
        val home = shown(activity) as HomeFragment
        for (tab in 1..3) tapTab(activity, tab)
        waitFor("the WMA Check-In tab") { home.childFragmentManager.fragments.any { it is app.wma.WMAListFragment && it.isResumed } }
        tapTab(activity, 0)

        val drawer = activity.requireViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout)
        openSideMenu(activity)
        // The drawer slides in on the frames that draw it (computeScroll), which Robolectric doesn't draw.
        waitFor("the side menu") { drawer.computeScroll(); drawer.isDrawerOpen(android.view.Gravity.START) }
    }

    /** Eight taps on the side menu's header ask for the secret code; the day's code switches to test mode, whose menu has the test tools. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theMenuHeadersSecretCodeSwitchesToTestModeWithItsTestTools() {
        val activity = startApp()
        openSideMenu(activity)
        val header = activity.requireViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        repeat(7) { header.performClick() }
        assertNull(org.robolectric.shadows.ShadowAlertDialog.getLatestDialog())
        header.performClick()
        val prompt = org.robolectric.shadows.ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals("Secret Code", shadowOf(prompt).title.toString())

        val today = java.util.Calendar.getInstance()
        val code = "%02d%02d".format((today.get(java.util.Calendar.MONTH) + 1) * 2, today.get(java.util.Calendar.DAY_OF_MONTH) * 2)
        (shadowOf(prompt).view as android.widget.EditText).setText(code)
        prompt.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        // Test mode lands on the home page alone, once its config and data are in (its subtitle shows then); a tab tapped there shows home at that tab.
        waitFor("test mode's home page") {
            activity.subtitleView?.visibility == View.VISIBLE && shown(activity) is app.home.HomePageFragment && activity.drawerToggle.isDrawerIndicatorEnabled
        }
        tapTab(activity, 1)
        assertEquals(1, (shown(activity) as HomeFragment).viewPager.pager.currentItem)
        assertEquals("Licenses", activity.supportActionBar!!.title)
        tapSideMenuItem(activity, "Test Tools")
        assertTrue(shown(activity) is app.home.DebugSettingsFragment)
        assertEquals("Test Tools", activity.supportActionBar!!.title)
        // Its controls show one below another, down to the last, Test Pages.
        val last = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Test Pages", View.FIND_VIEWS_WITH_TEXT) }.single()
        assertTrue(shownWhole(activity, last))
    }

    /** A tab tapped on a page that a tile opened shows home at that tab, the root again. */
    @Test
    fun aTabTappedOnAPageOpenedByATileShowsHomeAtThatTab() {
        val activity = startApp()
        activity.requireViewById<View>(R.id.homePageTile1).performClick()
        idleMain()
        assertTrue(shown(activity) !is HomeFragment)

        tapTab(activity, 2)
        val home = shown(activity) as HomeFragment
        assertEquals(2, home.viewPager.pager.currentItem)
        assertEquals(2, home.viewPager.ballTab.selectedTabIndex)
        assertEquals("Toolbox", activity.supportActionBar!!.title)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backReturnsToThePreviousPageThenHomeThenLeaves() {
        val activity = startApp()
        openToolboxRow(activity, "Regulations")
        assertTrue(shown(activity) is RegulationFragment)

        activity.onBackPressed()
        idleMain()
        assertTrue(shown(activity) is ListViewFragment)
        assertEquals("Toolbox", activity.supportActionBar!!.title)
        activity.onBackPressed()
        idleMain()
        assertTrue(shown(activity) is HomeFragment)
        assertEquals(false, activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /**
     * Back, by the key or the toolbar's arrow (wherever a page is opened over another), walks back one page at a time
     * to the page and title it came from, one page drawn at a time: a home tab's page, a map in its category, the
     * licence page's web page and a page opened over it from the side menu.
     */
    @Test
    fun backWalksBackOnePageAtATimeWhicheverWayAPageOpened() {
        deviceWithoutBiometrics()
        val activity = startApp()
        val trail = ArrayList<Pair<Class<*>, String>>()
        fun opened(kind: Class<*>) {
            waitFor("${kind.simpleName}") { kind.isInstance(shown(activity)) && shown(activity)!!.view != null }
            idleMain()
            trail.add(kind to activity.supportActionBar!!.title.toString())
            assertEquals(1, activity.frameLayout.childCount)
        }
        fun back(arrow: Boolean, pages: Int = 1) = repeat(pages) {
            trail.removeAt(trail.size - 1)
            // Over another page the toolbar's button is the back arrow, not the side menu's.
            assertTrue(!activity.drawerToggle.isDrawerIndicatorEnabled)
            if (arrow) openSideMenu(activity) else activity.onBackPressed()
            val (kind, title) = trail.last()
            waitFor("back to ${kind.simpleName}") { kind.isInstance(shown(activity)) && shown(activity)!!.view != null }
            idleMain()
            assertEquals(title, activity.supportActionBar!!.title.toString())
            assertEquals(1, activity.frameLayout.childCount)
        }
        fun tapRow(list: androidx.recyclerview.widget.RecyclerView, position: Int, layOut: Boolean = false) {
            list.scrollToPosition(position)
            idleMain()
            // As the map tests do: the maps' lists are laid out by hand.
            if (layOut) list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        // The Toolbox tab's Regulations: Back shows home at the Toolbox tab.
        tapTab(activity, 2)
        opened(HomeFragment::class.java)
        tapRow(activity.requireViewById(R.id.list_view_3), activity.getLoadedConfig().pages.first { it.name == "GoOutdoorsToolboxPage" }.listItems.indexOfFirst { it.label == "Regulations" })
        opened(RegulationFragment::class.java)
        back(arrow = false)
        assertEquals(2, (shown(activity) as HomeFragment).viewPager.pager.currentItem)
        assertTrue(activity.drawerToggle.isDrawerIndicatorEnabled)

        // Maps, a category, its map: back to the category, the maps, home.
        tapSideMenuItem(activity, "Maps")
        opened(app.maps2.MapListFragment::class.java)
        tapRow((shown(activity) as app.maps2.MapListFragment).binding.recyclerView as androidx.recyclerview.widget.RecyclerView, 0, layOut = true)
        opened(app.maps2.MapCategoryFragment::class.java)
        waitFor("the category's maps") { (shown(activity) as app.maps2.MapCategoryFragment).viewModel.portalItemsAdapter.itemCount > 0 }
        tapRow((shown(activity) as app.maps2.MapCategoryFragment).binding.recyclerView, 0, layOut = true)
        opened(app.arcgis.offline.OfflineMapFragment::class.java)
        back(arrow = true)
        back(arrow = false, pages = 2)

        // A customer's licence page, its View Profile web page: the arrow returns to the licence page.
        lookUpCustomer(activity, "Marsh", "04", "12", "1980", "0101")
        trail.add(app.license.LicenseListFragment::class.java to "Licenses")
        trail.add(app.license.LicenseLookupFragment2::class.java to "Lookup Customer")
        opened(app.license.PageEventData::class.java)
        (shown(activity) as app.license.PageEventData).binding.backButton.performClick()
        opened(app.webpage.WebPageFragment::class.java)
        back(arrow = true)
        assertEquals("License", activity.supportActionBar!!.title.toString())
        // The side menu, swiped open over the web page, opens Licenses over it: Back walks every page back home.
        (shown(activity) as app.license.PageEventData).binding.backButton.performClick()
        opened(app.webpage.WebPageFragment::class.java)
        swipeToSideMenuItem(activity, "Licenses")
        opened(app.license.LicenseListFragment::class.java)
        back(arrow = false, pages = 5)
        assertEquals("Toolbox", activity.supportActionBar!!.title.toString())
    }

    /**
     * Licenses opened again from Licenses leaves one page to go back over; the side menu's WMA list opens its Group Check In
     * page and form with the back arrow, which walks back to the list; Go Outdoors is home, the root: the drawer button, and Back leaves.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun thePageShownOpenedAgainKeepsOneEntryTheWmaListsPagesGoBackAndGoOutdoorsIsTheRoot() {
        deviceWithoutBiometrics()
        val activity = startApp()
        lookUpCustomer(activity, "Marsh", "04", "12", "1980", "0101")
        waitFor("the licence page") { (shown(activity) as? app.license.PageEventData)?.view != null }
        // The side menu swiped open over the licence page (its toolbar button is the back arrow).
        repeat(2) { swipeToSideMenuItem(activity, "Licenses"); waitFor("Licenses") { (shown(activity) as? app.license.LicenseListFragment)?.view != null } }
        activity.onBackPressed()
        waitFor("back to the licence page") { shown(activity) is app.license.PageEventData }

        fun toolbarButton() = activity.requireViewById<android.view.ViewGroup>(androidx.appcompat.R.id.action_bar).let { bar -> (0 until bar.childCount).map { bar.getChildAt(it) }.any { it is android.widget.ImageButton && it.isShown } }
        tapSideMenuItem(activity, "WMA Check-In")
        waitFor("the WMA areas") { ((shown(activity) as? app.wma.WMAListFragment)?.binding?.eventList?.adapter as? app.adapters.WmaEventAdapter)?.items?.isNotEmpty() == true }
        val events = (shown(activity) as app.wma.WMAListFragment).binding.eventList
        idleMain()
        val area = events.findViewHolderForAdapterPosition((events.adapter as app.adapters.WmaEventAdapter).items.indexOfFirst { (it as com.talderix.gooutdoors.models.WMAEvent).id == 601 })!!.itemView
        assertTrue(shownWhole(activity, area))
        tapCentre(area)
        waitFor("the group page with its leader") { ((shown(activity) as? app.wma.GroupWMACheckInFragment)?.binding?.rvCustomer?.adapter?.itemCount ?: 0) > 0 }
        idleMain()
        tapCentre((shown(activity) as app.wma.GroupWMACheckInFragment).binding.checkInBtn)
        tapCentre(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE))
        waitFor("the check-in form") { (shown(activity) as? app.galtezo.MelbeNoFragment)?.view != null }
        for (page in listOf(app.wma.GroupWMACheckInFragment::class.java, app.wma.WMAListFragment::class.java)) {
            idleMain()
            assertTrue("the back arrow over ${shown(activity)}", toolbarButton() && !activity.drawerToggle.isDrawerIndicatorEnabled)
            openSideMenu(activity)
            waitFor("back to ${page.simpleName}") { page.isInstance(shown(activity)) }
        }

        tapSideMenuItem(activity, "Go Outdoors")
        waitFor("home") { (shown(activity) as? app.home.HomePageFragment)?.view != null }
        idleMain()
        assertTrue(toolbarButton() && activity.drawerToggle.isDrawerIndicatorEnabled)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** When the device loses its connection, the offline bar shows its notice above the bottom bar. */
    @Test
    fun theOfflineBarShowsAboveTheBottomBarWhenTheConnectionIsLost() {
        val activity = startApp()
        val cm = activity.getSystemService(ConnectivityManager::class.java)!!
        val network = cm.activeNetwork!!
        // The device reports its network to the app's callback, then goes offline: no default network, and that one lost.
        shadowOf(cm).setNetworkCapabilities(network, cm.getNetworkCapabilities(network))
        idleMain()
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        val bar = activity.requireViewById<com.talderix.gooutdoors.views.SyncBarView>(R.id.sync_view)
        waitFor("the offline bar") { bar.visibility == View.VISIBLE }
        idleMain()

        assertEquals("Offline Mode: No Internet Connection Available...", bar.binding.label.text.toString())
        // Nor does the round button, standing above the bottom bar, cover it.
        val barTop = minOf(IntArray(2).also { activity.bottomAppBar.getLocationInWindow(it) }[1], IntArray(2).also { activity.fab.getLocationInWindow(it) }[1])
        val offlineBottom = IntArray(2).also { bar.getLocationInWindow(it) }[1] + bar.height
        assertTrue("offline bar ends at $offlineBottom, the bottom bar starts at $barTop", bar.height > 0 && offlineBottom <= barTop)
    }

    /** The environment picked in the test tools names the banner again after a restart in test mode. */
    @Test
    fun afterARestartInTestModeTheBannerNamesTheStoredEnvironment() {
        val activity = startApp()
        openSideMenu(activity)
        val header = activity.requireViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        repeat(8) { header.performClick() }
        val prompt = org.robolectric.shadows.ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog
        val today = java.util.Calendar.getInstance()
        (shadowOf(prompt).view as android.widget.EditText).setText("%02d%02d".format((today.get(java.util.Calendar.MONTH) + 1) * 2, today.get(java.util.Calendar.DAY_OF_MONTH) * 2))
        prompt.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        val menu = activity.requireViewById<NavigationView>(R.id.nav_view).menu
        waitFor("the test tools") { (0 until menu.size()).any { menu.getItem(it).title == "Test Tools" } }
        tapSideMenuItem(activity, "Test Tools")
        val tools = shown(activity)!!.requireView()
        // Its first control, the environment's drop-down.
        tapCentre(((tools as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(0))
        val list = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.let { it as? android.widget.ListView ?: (it as android.view.ViewGroup).getChildAt(0) as android.widget.ListView }
        tapCentre(ArrayList<View>().also { list.findViewsWithText(it, "UAT", View.FIND_VIEWS_WITH_TEXT) }.single())
        tapCentre(ArrayList<View>().also { tools.findViewsWithText(it, "Apply", View.FIND_VIEWS_WITH_TEXT) }.single())
        tapCentre((org.robolectric.shadows.ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE))
        assertEquals("Test Mode — UAT Environment", activity.requireViewById<TextView>(R.id.subtitle).text.toString())

        val next = startApp()
        val banner = next.requireViewById<TextView>(R.id.subtitle)
        assertTrue(banner.isShown)
        assertEquals("Test Mode — UAT Environment", banner.text.toString())
    }
}
