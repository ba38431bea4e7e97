/*
 * Robolectric tests that drive the map screen the way a user does, both on a downloaded area and
 * on the config's online map. Each test starts the app, sometimes stores a primary customer, and
 * writes a package.json into a folder of the activity's external cache. It then reaches a map
 * either by swapping in an OfflineMapFragment directly or by going through the maps page's
 * categories. Taps are real MotionEvents sent through the window, and the latest dialog, toast or
 * popup menu is read back through Robolectric shadows. Because those shadows only report the
 * latest one, every dialog step reads it right after the action that shows it, and every
 * asynchronous result is polled with waitFor rather than assumed.
 */
package app.arcgis.offline

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.sytenix.data.ArcGISFeature
import com.sytenix.data.FeatureTable
import com.sytenix.data.QueryParameters
import com.sytenix.geometry.Point
import com.sytenix.geometry.SpatialReference
import com.sytenix.mapping.layers.FeatureLayer
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.waitFor
import com.talderix.gooutdoors.idleMain
import com.talderix.gooutdoors.tapSideMenuItem
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.startApp
import com.talderix.gooutdoors.tapCentre
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.models.Customer
import androidx.work.Data
import androidx.work.WorkInfo
import android.content.DialogInterface
import org.robolectric.shadows.ShadowAlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MapsToolbarBinding
import app.ui2.LayerViewHolder
import app.ui2.RecyclerListViewHolder
import org.junit.Assert.assertFalse
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Per-test state sits in the rule and in two fixed values. Everything else (files, DAO rows,
 * WorkManager work) is created inside each test through startApp and the helpers below.
 */
@RunWith(AppTestRunner::class)
class OfflineMapFragmentTest {
    /**
     * JUnit needs the rule on a public getter, hence the get: target. JUnit makes a new instance
     * of the class for each test method, so every test gets a fresh rule.
     */
    @get:Rule
    val server = StubServerRule()

    /**
     * Longitude first, then latitude. These match the x and y of waypoint 7 in waypointPackage, so
     * tapping this point or identifying around it finds Boat Ramp. Every helper also centres the
     * map here, which keeps the ramp on screen.
     */
    private val ramp = Point(-81.4650, 30.6714, SpatialReference.wgs84())

    /** A downloaded area with a waypoint layer (the stand-in package format): the Boat Ramp, waypoint 7. */
    private val waypointPackage =
        """{"maps": [{"layers": [{"name": "Waypoints", "capabilities": "Create,Delete,Query,Update,Editing", "fields": [
            {"name": "OBJECTID", "type": "OID", "editable": false}, {"name": "Name", "alias": "Name", "type": "TEXT", "length": 50},
            {"name": "CustomerID", "type": "INT32"}, {"name": "Longitude", "type": "FLOAT64"}, {"name": "Latitude", "type": "FLOAT64"}],
          "features": [{"attributes": {"OBJECTID": 7, "Name": "Boat Ramp", "CustomerID": 0, "Longitude": -81.4650, "Latitude": 30.6714},
            "x": -81.4650, "y": 30.6714}]}]}]}"""

    /** A synced account: the waypoint pin needs one. */
    private fun addCustomer(activity: MainActivity) =
        runBlocking { activity.dataManager.addOrUpdateCustomers(listOf(Customer().apply { id = 1001; isPrimaryUser = true; firstName = "Ada" })) }

    /** Writes a downloaded area (the stand-in package format) and opens it as the map list does. */
    private fun openArea(): OfflineMapFragment {
        // openArea builds its own activity, so a test that calls it must not call startApp as
        // well.
        val activity = startApp()
        addCustomer(activity)
        // The folder name must equal the pathString argument below, because that is how the
        // fragment finds the package.
        File(activity.externalCacheDir, "Amelia River").apply { mkdirs() }.resolve("package.json").writeText(waypointPackage)
        val fragment = OfflineMapFragment().apply { arguments = Bundle().apply { putString("pathString", "Amelia River") } }
        // The fragment is shown directly from a Page, without the maps list. Only the
        // downloaded-area path is exercised here.
        activity.changeFragmentByPage(Page().apply { pageClass = "ArcGISMapPage"; name = "ArcGISMapPage"; type = 2; title = "Amelia River" }, fragment)
        // The binding is only usable once the view exists, and the map loads after that, so both
        // conditions are needed before centring.
        waitFor("the area's map to open") { fragment.view != null && fragment.binding.mapView.map != null }
        // At scale 50,000 around the ramp, points a few thousandths of a degree away still land
        // inside the view. Those are the points the tap helpers use.
        runBlocking { fragment.binding.mapView.setViewpointCenter(ramp, 50_000.0) }
        return fragment
    }

    /** Stores the Amelia River download and opens its map category from the maps page. */
    private fun listDownload(activity: MainActivity, pkg: String = """{"maps": [{"layers": [{"name": "Waypoints",
        "serviceUrl": "https://services.stand-in.invalid/Waypoints/FeatureServer/0", "fields": [{"name": "OBJECTID", "type": "OID"}], "features": []}]}]}"""
    ): app.maps2.MapCategoryFragment {
        // With the default pkg, the Waypoints layer has a serviceUrl and no features. Callers that
        // need waypoint 7 pass waypointPackage instead.
        File(activity.externalCacheDir, "Amelia River").apply { mkdirs() }.resolve("package.json").writeText(pkg)
        // offMain runs the insert on a worker thread and blocks until it returns, so the record
        // exists before the list is opened. The record's name matches the folder written above.
        offMain { activity.offlineMapDao.insert(app.offlinemap.OfflineMaps("Amelia River", 0L, "a1b2c3", System.currentTimeMillis(), 0)) }
        // Position 1 is Downloaded Maps, which must list exactly this one map before the fragment
        // is returned.
        return category(activity, 1)
    }

    /** Opens the maps page's category at [position] (0: the config's maps, 1: Downloaded Maps) once it lists [maps] maps. */
    private fun category(activity: MainActivity, position: Int, maps: Int = 1): app.maps2.MapCategoryFragment {
        // Going through the side menu each time means this works from any page, including an open
        // map.
        tapSideMenuItem(activity, "Maps")
        waitFor("the maps page") { (activity.currentFragment as? app.maps2.MapListFragment)?.view != null }
        val categories = (activity.currentFragment as app.maps2.MapListFragment).binding.recyclerView as RecyclerView
        // A RecyclerView only binds view holders once it has a size. Without measure and layout,
        // findViewHolderForAdapterPosition returns null and the !! below throws.
        categories.measure(0, 0); categories.layout(0, 0, 1080, 1920)
        categories.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The wait needs both the category's view and the exact item count. With two downloads the
        // caller passes maps = 2, otherwise this waits until waitFor gives up.
        waitFor("category $position to list $maps maps") { (activity.currentFragment as? app.maps2.MapCategoryFragment)?.let { it.view != null && it.viewModel.portalItemsAdapter.itemCount == maps } == true }
        return activity.currentFragment as app.maps2.MapCategoryFragment
    }

    /** The work of WorkManager tagged [tag], once it has ended. */
    private fun finishedWork(activity: MainActivity, tag: String): WorkInfo {
        // An empty list also counts as not yet done, because the work may not be enqueued when
        // polling starts.
        waitFor("the work tagged $tag to end") { androidx.work.WorkManager.getInstance(activity).getWorkInfosByTag(tag).get().let { it.isNotEmpty() && it.all { w -> w.state.isFinished } } }
        // single() throws if more than one work has the tag. Each download therefore needs its own
        // name, as in the test that downloads Amelia Ramp and Egans Creek.
        return androidx.work.WorkManager.getInstance(activity).getWorkInfosByTag(tag).get().single()
    }

    /** Opens the config's online map from the maps page, centred on the ramp. */
    private fun openOnline(activity: MainActivity): OfflineMapFragment {
        // Position 0 is the config's maps category, and its first row is the online map.
        row(category(activity, 0)).itemView.performClick()
        waitFor("the online map") { (activity.currentFragment as? OfflineMapFragment)?.let { it.view != null && it.binding.mapView.map != null } == true }
        // The map is centred on the ramp after loading, so taps aimed near the ramp hit the map.
        return (activity.currentFragment as OfflineMapFragment).also { runBlocking { it.binding.mapView.setViewpointCenter(ramp, 50_000.0) } }
    }

    /** Downloads the area the online map shows under [name], as a user does from its download icon; returns the online map. */
    private fun download(activity: MainActivity, name: String): OfflineMapFragment {
        // The online map stays the current fragment afterwards, so callers can tell it apart from
        // a map opened later.
        val online = openOnline(activity)

        // The download icon opens a confirmation dialog first, and its positive button starts the
        // size estimate.
        openPanel(online) { it.ivDownload }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The message is polled because the estimate arrives after the dialog is already showing.
        waitFor("the size estimate") { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message?.startsWith("Total size") == true }
        // matchEntire needs the whole message to match, and .* does not cross line breaks. For
        // example, "Total size = 12.5 Megabytes" yields group 1 = "12.5".
        val size = Regex("Total size = ([0-9.]+) Megabytes.*").matchEntire(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)!!.groupValues[1]
        assertTrue("an estimate from the area's tiles: $size", size.toDouble() > 0)
        // Accepting the estimate opens the naming dialog. The 200 ms idle lets that dialog show
        // before it is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        // The naming dialog is a plain Dialog, not an AlertDialog, so it is read through
        // ShadowDialog.
        val naming = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // Confirming with an empty name must be refused with a toast, and only then is the real
        // name typed.
        naming.requireViewById<android.view.View>(R.id.confirm).performClick()
        assertEquals("Please enter map name", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        naming.requireViewById<android.widget.EditText>(R.id.etMapName).setText(name)
        naming.requireViewById<android.view.View>(R.id.confirm).performClick()
        // The download's work is tagged with the name typed, which is how finishedWork finds it.
        assertEquals(WorkInfo.State.SUCCEEDED, finishedWork(activity, name).state)
        assertTrue(File(activity.externalCacheDir, "$name/package.json").exists())
        return online
    }

    @Test
    fun aDownloadOfTheViewedAreaIsNamedEndsInDownloadedMapsOpensOfflineAndIsDeletedFromItsRow() {
        // startApp and addCustomer are called here directly, because download goes through the
        // online map and not through openArea.
        val activity = startApp()
        addCustomer(activity)
        val online = download(activity, "Amelia Ramp")

        val downloads = category(activity, 1)
        assertEquals("Amelia Ramp", row(downloads).binding.titleText.text)
        row(downloads).itemView.performClick()
        // The identity check makes sure the downloaded map has replaced the online one, not just
        // that some map is showing.
        waitFor("the downloaded map") { (activity.currentFragment as? OfflineMapFragment)?.let { it !== online && it.view != null && it.binding.mapView.map != null } == true }
        // The downloaded package is expected to hold exactly one operational layer.
        assertEquals(listOf("Waypoints"), (activity.currentFragment as OfflineMapFragment).binding.mapView.map!!.operationalLayers.map { it.name })

        // The maps list is opened again, since the current fragment is now the downloaded map.
        val listed = category(activity, 1)
        // The row's delete icon asks first.
        row(listed).binding.imageThree.performClick()
        // The row's delete icon shows the confirmation first, so the record and folder must
        // survive until this dialog is accepted.
        assertEquals("Are you sure you want to delete?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deletion is asynchronous, so the DAO is polled off the main thread until it is empty,
        // and only then is the folder checked.
        waitFor("the download's record to go") { offMain { activity.offlineMapDao.getAll() }.isEmpty() }
        assertFalse(File(activity.externalCacheDir, "Amelia Ramp").exists())
    }

    @Test
    fun leavingAnOpenedDownloadSyncsItsGeodatabaseAndUpdateAllMapsSyncsEachDownload() {
        val activity = startApp()
        // No customer is added here, because this test drops no waypoint.
        val downloads = listDownload(activity)
        row(downloads).itemView.performClick()
        waitFor("the downloaded map") { (activity.currentFragment as? OfflineMapFragment)?.let { it.view != null && it.binding.mapView.map != null } == true }
        // Leaving the map for the Downloaded Maps list syncs its geodatabase.
        category(activity, 1)
        // The geodatabase sync is unique work named after the map, not work found by tag.
        val manager = androidx.work.WorkManager.getInstance(activity)
        waitFor("the geodatabase sync to end") { manager.getWorkInfosForUniqueWork("Amelia River").get().let { it.isNotEmpty() && it.all { w -> w.state.isFinished } } }
        // Exactly one work is expected under that name, and it must have succeeded.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), manager.getWorkInfosForUniqueWork("Amelia River").get().map { it.state })

        // The sync button opens a popup menu, and its click listener is called directly with the
        // item whose id is 1.
        activity.requireViewById<android.view.View>(R.id.syncMaps).performClick()
        val menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(1))
        // The all-maps sync is looked up by its tag, and single() inside finishedWork needs
        // exactly one such work.
        assertEquals(WorkInfo.State.SUCCEEDED, finishedWork(activity, "OFFLINE_SYNC_JOB_WORKER").state)
    }

    @Test
    fun theLocationButtonStartsTheDevicesLocationAndTheMapFollowsIt() {
        val fragment = openArea()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Both location permissions are granted before the tap, so starting location needs no
        // permission prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.getSystemService(android.location.LocationManager::class.java)
        // With GPS enabled, the location data source can start and receive the simulated fix.
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)

        // tapCentre sends the tap to the middle of the action button.
        tapCentre(fragment.binding.actionButton)
        val display = fragment.binding.mapView.locationDisplay
        waitFor("the location to start") { display.dataSource.status.value == com.sytenix.location.LocationDataSourceStatus.Started }
        // Recenter pan mode is what makes the map follow the next location.
        assertEquals(com.sytenix.location.LocationDisplayAutoPanMode.Recenter, display.autoPanMode.value)

        // The simulated fix is away from the ramp, so the check below fails if the map only stays
        // where openArea left it.
        shadowOf(locations).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            latitude = 30.70; longitude = -81.50; accuracy = 5f; time = System.currentTimeMillis()
        })
        // This is the same position as the simulated fix, now in map coordinates, so it can be
        // projected to the screen.
        val device = Point(-81.50, 30.70, SpatialReference.wgs84())
        val mapView = fragment.binding.mapView
        // Centring is polled within 1 px on x. For a 1080 px wide view, the projected x must lie
        // between 539 and 541.
        waitFor("the map to center on the device") { mapView.locationToScreen(device)?.let { Math.abs(it.x - mapView.width / 2.0) < 1 } == true }
        assertEquals(mapView.height / 2.0, mapView.locationToScreen(device)!!.y, 1.0)
        // If the location start had failed, a toast would show, so no toast is expected.
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /**
     * A new single-thread executor runs work and get() blocks the caller. A failure in work
     * reaches the caller wrapped in an ExecutionException.
     */
    private fun <T> offMain(work: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(work).get()

    /**
     * Idles 200 ms for pending list updates, lays the list out at 1080x1920 and returns the holder
     * at position. The cast fails if that position is not bound.
     */
    private fun row(category: app.maps2.MapCategoryFragment, position: Int = 0): app.downloads.PortalItemViewHolder {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        category.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        return category.binding.recyclerView.findViewHolderForAdapterPosition(position) as app.downloads.PortalItemViewHolder
    }

    /** The titles of the rows the list shows. */
    private fun titles(category: app.maps2.MapCategoryFragment): List<String> {
        // The same idle and layout as row, so titles reflects updates that were just posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val rows = category.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // Only rows that are laid out count, in child order. A row beyond the 1920 px height would
        // be missing.
        return (0 until rows.childCount).map { (rows.getChildViewHolder(rows.getChildAt(it)) as app.downloads.PortalItemViewHolder).binding.titleText.text.toString() }
    }

    @Test
    fun twoDownloadsAreListedAndEachIsDeletedFromItsOwnRow() {
        val activity = startApp()
        addCustomer(activity)
        // Each download reopens the online map through the maps page and runs its own work, tagged
        // with its name.
        download(activity, "Amelia Ramp")
        download(activity, "Egans Creek")
        // The count of 2 makes category wait until both downloads are listed.
        val listed = category(activity, 1, 2)
        // Order is not asserted, only which titles appear, so rows are found by title below.
        assertEquals(setOf("Amelia Ramp", "Egans Creek"), titles(listed).toSet())

        // Each pair is the name to delete and the titles expected afterwards: Egans Creek first,
        // which leaves Amelia Ramp, then Amelia Ramp, which leaves nothing.
        for ((name, left) in listOf("Egans Creek" to listOf("Amelia Ramp"), "Amelia Ramp" to emptyList())) {
            // The index from titles is used as the adapter position for that row.
            row(listed, titles(listed).indexOf(name)).binding.imageThree.performClick()
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The DAO and the shown list must agree on the remaining names before the files are
            // checked.
            waitFor("the list to show $left") { offMain { activity.offlineMapDao.getAll() }.map { it.name } == left && titles(listed) == left }
            assertFalse(File(activity.externalCacheDir, name).exists())
            // Deleting one download must not remove the other's package.
            assertTrue(left.all { File(activity.externalCacheDir, "$it/package.json").exists() })
        }
    }

    /** The download notice's Open Downloaded Maps lists the new area, from a map reached through the side menu or after other pages; Back goes as from that list opened by hand. */
    @Test
    fun openDownloadedMapsInTheDownloadNoticeListsTheNewAreaWhicheverPagesLedToTheMap() {
        val activity = startApp()
        addCustomer(activity)
        // From home through the side menu, then after the Licenses tile and its lookup (the side menu's button there goes back to Licenses first).
        for ((name, before, title) in listOf(Triple("Amelia Ramp", app.home.HomeFragment::class.java, "Go Outdoors"), Triple("Egans Creek", app.license.LicenseListFragment::class.java, "Licenses"))) {
            // Only the second run leaves home first: it opens the Licenses tile and then its
            // lookup, so the map is reached from a deeper stack.
            if (before != app.home.HomeFragment::class.java) {
                tapCentre(activity.requireViewById(R.id.homePageTile1))
                tapCentre((activity.currentFragment as app.license.LicenseListFragment).binding.button)
                waitFor("the lookup") { activity.currentFragment is app.license.LicenseLookupFragment2 }
            }
            // download leaves the generating notice as the latest alert dialog, because the size
            // and confirm dialogs are already dismissed.
            download(activity, name)
            val notice = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals("Generating Offline Map", shadowOf(notice).title)
            // The button text is checked before the tap, so the tap is known to go to Open
            // Downloaded Maps.
            tapCentre(notice.getButton(DialogInterface.BUTTON_POSITIVE).also { assertEquals("Open Downloaded Maps", it.text) })
            // downloaded marks the category as the Downloaded Maps one, and the new name must be
            // among its rows.
            waitFor("Downloaded Maps") { (activity.currentFragment as? app.maps2.MapCategoryFragment)?.let { it.view != null && it.downloaded && titles(it).contains(name) } == true }
            assertEquals("Downloaded Maps", activity.supportActionBar!!.title)
            // Back from the list goes to Maps first, then to the page the map was reached from,
            // each with its own title.
            for ((page, pageTitle) in listOf(app.maps2.MapListFragment::class.java to "Maps", before to title)) {
                activity.onBackPressed()
                waitFor("back to $pageTitle") { page.isInstance(activity.currentFragment) && activity.currentFragment!!.view != null }
                assertEquals(pageTitle, activity.supportActionBar!!.title)
            }
        }
    }

    /** Hands the list the download's work as WorkManager reports it. */
    private fun report(category: app.maps2.MapCategoryFragment, state: WorkInfo.State, progress: Int, output: Data = Data.EMPTY) {
        // The tag "Amelia River" matches the record that listDownload inserts. Progress goes under
        // the key "Progress", and the ids and counts are fixed at zero.
        val work = WorkInfo(java.util.UUID.randomUUID(), state, output, listOf("Amelia River"), Data.Builder().putInt("Progress", progress).build(), 0, 0)
        // updateDownloads is called directly with this one WorkInfo, not through WorkManager.
        // runBlocking waits for it, so the next assertions see the updated rows.
        runBlocking { app.map.tap.MapTapCollector(3, category.viewModel.mapCategories.value, category).updateDownloads(listOf(work)) }
    }

    @Test
    fun aDownloadedAreaShowsItsDownloadAndOpensFromTheDownloadedMapsListOnceDone() {
        val activity = startApp()
        val category = listDownload(activity)

        // A running work at 40 shows as "- Downloading" in the title and "40%" in the value text.
        report(category, WorkInfo.State.RUNNING, 40)
        assertEquals("Amelia River - Downloading", row(category).binding.titleText.text)
        assertEquals("40%", row(category).binding.valueText.text)
        // While a download runs, tapping its row must not open it, so the list stays current.
        row(category).itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(activity.currentFragment is app.maps2.MapCategoryFragment)

        // A success report brings the plain title back, and the row then opens the map.
        report(category, WorkInfo.State.SUCCEEDED, 100)
        assertEquals("Amelia River", row(category).binding.titleText.text)
        row(category).itemView.performClick()
        waitFor("the downloaded map") { (activity.currentFragment as? OfflineMapFragment)?.let { it.view != null && it.binding.mapView.map != null } == true }
        val fragment = activity.currentFragment as OfflineMapFragment
        // single() also checks that the package holds only one operational layer.
        assertEquals("Waypoints", fragment.binding.mapView.map!!.operationalLayers.single().name)
    }

    @Test
    fun aQueuedDownloadShowsInQueueAndOneThatRanOutOfRetriesLosesItsRecord() {
        val activity = startApp()
        val category = listDownload(activity)

        // An enqueued work shows "- In Queue", with no progress bar.
        report(category, WorkInfo.State.ENQUEUED, 0)
        assertEquals("Amelia River - In Queue", row(category).binding.titleText.text)
        assertEquals(android.view.View.GONE, row(category).binding.progressBar.visibility)

        // A success report whose output has MAX_RETRIES_REACHED set to true must remove the
        // record, not mark the download as finished.
        report(category, WorkInfo.State.SUCCEEDED, 100, Data.Builder().putBoolean("MAX_RETRIES_REACHED", true).build())
        // The DAO is read off the main thread, through offMain, right after the report.
        assertEquals(emptyList<Any>(), offMain { activity.offlineMapDao.getAll() })
    }

    /** Taps the map at a location through the window, as a finger does, and lets the tap's work run. */
    private fun tap(fragment: OfflineMapFragment, where: Point) {
        val mapView = fragment.binding.mapView
        // locationToScreen gives a point relative to the MapView. The !! fails if the point cannot
        // be projected.
        val at = mapView.locationToScreen(where)!!
        // The view's offset in the window is added, because events are dispatched from the root
        // view. For example, an origin of (0, 210) and a point at (540.0, 800.0) give the window
        // position (540, 1010).
        val origin = IntArray(2).also { mapView.getLocationInWindow(it) }
        val (x, y) = (origin[0] + at.x).toFloat() to (origin[1] + at.y).toFloat()
        // Both events share one down time, so they read as one gesture.
        val down = SystemClock.uptimeMillis()
        mapView.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // 50 ms between down and up keeps this a tap, well short of a long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        mapView.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        // Past the double-tap timeout, so the tap is confirmed and the next one is a tap of its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 10L))
    }

    /** Taps the map where the ramp is and waits for the pop-up to hold what was identified. */
    private fun tapRamp(fragment: OfflineMapFragment) {
        tap(fragment, ramp)
        // The map's size is put in the message, so a timeout shows whether the ramp could have
        // been on screen.
        waitFor("the ramp identified on a ${fragment.binding.mapView.width}x${fragment.binding.mapView.height} map") { fragment.popUpFragment!!.viewModel.identifyResult != null }
    }

    /**
     * In every package used here, the Waypoints layer is the first operational layer.
     * featureTable!! fails if it has no table.
     */
    private fun waypoints(fragment: OfflineMapFragment): FeatureTable =
        (fragment.binding.mapView.map!!.operationalLayers.first() as FeatureLayer).featureTable!!

    @Test
    fun anOpenedOfflineAreaIdentifiesTheFeatureAtATapAndShowsItsPopUp() {
        val fragment = openArea()
        tapRamp(fragment)

        // The identify result lives on the pop-up's view model, which tapRamp already waited for.
        val result = fragment.popUpFragment!!.viewModel.identifyResult!!
        val feature = result.geoElements.single() as ArcGISFeature
        assertEquals("Boat Ramp", feature.attributes["Name"])
        // The identified layer is also recorded on the map's own view model.
        assertEquals("Waypoints", fragment.viewModel.featureLayer?.name)
    }

    @Test
    fun aWaypointDroppedByATapWithThePinToolCanBeDeletedFromItsPopUp() {
        val fragment = openArea()
        // ivDrop turns on the pin tool, so the next map tap adds a waypoint instead of identifying
        // one.
        openPanel(fragment) { it.ivDrop }
        // 0.005 degrees east of the ramp, at the same latitude, so the tap does not land on
        // waypoint 7.
        tap(fragment, Point(-81.4600, 30.6714, SpatialReference.wgs84()))
        waitFor("the waypoint's result") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val result = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Waypoint added successfully.", shadowOf(result).message)
        // Two features: waypoint 7 from the package and the new one.
        assertEquals(2, runBlocking { waypoints(fragment).queryFeatures(QueryParameters()).getOrThrow().count() })

        // Closing the result identifies the tapped spot: the new waypoint, which is the customer's.
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The pop-up fragment exists by now, because closing the result starts the identify.
        val popUp = fragment.popUpFragment!!
        waitFor("the dropped waypoint identified") { popUp.viewModel.identifyResult != null }
        swipePopUpUp(fragment)
        val dropped = popUp.viewModel.identifyResult!!.geoElements.single()
        // OBJECTID 8 follows the package's 7, and CustomerID 1001 is the customer from
        // addCustomer. Both are compared as Long, since the attribute types differ.
        assertEquals(listOf(8L, 1001L), listOf("OBJECTID", "CustomerID").map { (dropped.attributes[it] as Number).toLong() })
        // The package's service lets the customer's own waypoint be edited (named) and deleted.
        assertEquals(listOf(android.view.View.VISIBLE, android.view.View.VISIBLE), listOf(popUp.binding.editButton.visibility, popUp.binding.cancelButton.visibility))

        // The cancel button is the delete action, and it asks before deleting.
        tapCentre(popUp.binding.cancelButton)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The count is polled, because the delete finishes off the main thread.
        waitFor("the waypoint's delete") { runBlocking { waypoints(fragment).queryFeatures(QueryParameters()).getOrThrow().count() } == 1 }
        val left = runBlocking { waypoints(fragment).queryFeatures(QueryParameters()).getOrThrow().toList() }
        // Only the package's waypoint remains.
        assertEquals(listOf(7L), left.map { it.attributes["OBJECTID"] })
    }

    /** Drags the pop-up sheet up by its top edge, as a finger does, so the whole pop-up shows. */
    private fun swipePopUpUp(fragment: OfflineMapFragment) {
        // Pending layout runs first, so the sheet's position and width are final.
        idleMain()
        val sheet = fragment.binding.cardView
        val at = IntArray(2).also { sheet.getLocationInWindow(it) }
        // The grab point is the sheet's horizontal centre, 10 px below its top edge.
        val (x, y) = at[0] + sheet.width / 2f to at[1] + 10f
        val time = android.os.SystemClock.uptimeMillis()
        // Each event shares the down time and adds t ms of event time.
        fun send(action: Int, t: Long, toY: Float) = sheet.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + t, action, x, toY, 0))
        send(android.view.MotionEvent.ACTION_DOWN, 0, y)
        // Ten moves 16 ms apart, evenly spaced. With a top at 1200, y starts at 1210 and moves
        // 119.9 px per step, ending at 11.
        for (step in 1..10) send(android.view.MotionEvent.ACTION_MOVE, step * 16L, y - step * (at[1] - 1) / 10f)
        // Lifting near the top of the window at 200 ms makes the bottom sheet settle expanded.
        send(android.view.MotionEvent.ACTION_UP, 200, 1f)
        waitFor("the pop-up dragged open") { fragment.viewModel.popUpBottomSheetBehavior.state == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED }
    }

    /** Waits for the toast [text] (a waypoint's edit runs off the main thread). */
    private fun toast(text: String) = waitFor("the toast $text") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == text }

    /** Drops a waypoint at [spot] with the pin tool, names it [name] in its pop-up and saves. */
    private fun dropAndName(fragment: OfflineMapFragment, spot: Point, name: String) {
        openPanel(fragment) { it.ivDrop }
        tap(fragment, spot)
        waitFor("the waypoint's result") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("Waypoint added successfully.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // System.gc runs here and before the later steps, as the doc comment on
        // dropNameReopenAndDelete says.
        System.gc()
        // The earlier result is kept so the wait below can tell a new identify apart from a
        // leftover one.
        val before = fragment.popUpFragment?.viewModel?.identifyResult
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val popUp = fragment.popUpFragment!!
        // An identity check, because an equal result object from the previous drop would not show
        // progress.
        waitFor("the dropped waypoint identified") { popUp.viewModel.identifyResult.let { it != null && it !== before } }
        swipePopUpUp(fragment)

        val fields = popUp.binding.reviewsList
        // The lambda looks the row up again on each call, since rows can be rebound between edit
        // states. It returns null until a row labelled Name exists.
        val nameField = {
            (0 until fields.childCount).map { fields.getChildAt(it) }
                .firstOrNull { it.requireViewById<android.widget.TextView>(R.id.fieldLabel).text.toString() == "Name" }?.requireViewById<android.widget.EditText>(R.id.fieldValue)
        }
        // Edit is tapped once the dropped waypoint's details show (its Name row still blank), as a user would.
        waitFor("the dropped waypoint's details") { nameField()?.text?.isEmpty() == true }
        idleMain()
        // The first edit tap enters edit mode, and the second tap, after typing, saves.
        tapCentre(popUp.binding.editButton)
        waitFor("the Name field taking typing in edit mode") { nameField()?.isEnabled == true }
        nameField()!!.setText(name)
        System.gc()
        // The toast count is taken before saving, so an earlier Edit Saved from the first waypoint
        // cannot satisfy the wait.
        val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
        tapCentre(popUp.binding.editButton)
        waitFor("the toast Edit Saved") { org.robolectric.shadows.ShadowToast.shownToastCount() > toasts && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Edit Saved" }
        // The pop-up's close icon hides it, so the next tap reaches the map.
        tapCentre(popUp.binding.iconImage)
        // Either the card is no longer shown or its behaviour reports hidden.
        waitFor("the pop-up to close") { !fragment.binding.cardView.isShown || fragment.viewModel.popUpBottomSheetBehavior.state == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN }
    }

    /**
     * Drops two waypoints in a row with the pin tool, names each in its pop-up and saves, leaves and
     * reopens the map with [reopen], finds both named there and deletes the first from its pop-up;
     * the collections between the steps give the stand-in core's objects new wrappers.
     */
    private fun dropNameReopenAndDelete(fragment: OfflineMapFragment, spot: Point, reopen: () -> OfflineMapFragment) {
        dropAndName(fragment, spot, "Heron Nest")
        // 0.0036 degrees north of the first spot, so the second pin does not land on the first
        // waypoint.
        dropAndName(fragment, Point(spot.x, spot.y + 0.0036, SpatialReference.wgs84()), "Egret Roost")

        System.gc()
        // reopen returns a newly opened map, centred on the ramp.
        val reopened = reopen()
        System.gc()
        // Both names must be kept in the reopened map's table, not only in the pop-up.
        val names = runBlocking { waypoints(reopened).queryFeatures(QueryParameters()).getOrThrow().map { it.attributes["Name"] } }
        assertTrue("both named waypoints are kept: $names", names.containsAll(listOf("Heron Nest", "Egret Roost")))
        // The pop-up's model may still hold the last waypoint's result: the tap's own result is awaited.
        val before = reopened.popUpFragment?.viewModel?.identifyResult
        tap(reopened, spot)
        val again = reopened.popUpFragment!!
        waitFor("the named waypoint identified") { again.viewModel.identifyResult.let { it != null && it !== before } }
        // The tap at the first spot must identify only Heron Nest.
        assertEquals("Heron Nest", again.viewModel.identifyResult!!.geoElements.single().attributes["Name"])
        swipePopUpUp(reopened)
        System.gc()
        // Cancel asks for confirmation, and the toast below confirms the delete ended.
        tapCentre(again.binding.cancelButton)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        toast("Waypoint Deleted")
        // After the toast, Heron Nest must be gone from the reopened table.
        assertFalse(runBlocking { waypoints(reopened).queryFeatures(QueryParameters()).getOrThrow().any { it.attributes["Name"] == "Heron Nest" } })
    }

    @Test
    fun twoWaypointsInARowOnADownloadedMapAreDroppedNamedKeptAfterReopeningAndOneDeleted() {
        val activity = startApp()
        addCustomer(activity)
        // waypointPackage gives the downloaded map a Waypoints layer with fields, unlike the
        // default package.
        listDownload(activity, waypointPackage)
        // open goes from the Downloaded Maps list to the map and centres it. It is used both for
        // the first opening and for reopening.
        val open = {
            row(category(activity, 1)).itemView.performClick()
            waitFor("the downloaded map") { (activity.currentFragment as? OfflineMapFragment)?.let { it.view != null && it.binding.mapView.map != null } == true }
            (activity.currentFragment as OfflineMapFragment).also { runBlocking { it.binding.mapView.setViewpointCenter(ramp, 50_000.0) } }
        }
        dropNameReopenAndDelete(open(), Point(-81.4600, 30.6714, SpatialReference.wgs84()), open)
        // After the delete, the package file on disk must not contain Heron Nest.
        assertFalse(File(activity.externalCacheDir, "Amelia River/package.json").readText().contains("Heron Nest"))
    }

    @Test
    fun twoWaypointsInARowOnTheOnlineMapAreDroppedNamedKeptAfterReopeningAndOneDeleted() {
        val activity = startApp()
        addCustomer(activity)
        // The spot is 0.01 degrees east of the ramp, and reopening goes through the maps page
        // again.
        dropNameReopenAndDelete(openOnline(activity), Point(-81.4550, 30.6714, SpatialReference.wgs84())) { openOnline(activity) }
    }

    @Test
    fun theOnlineMapsWaypointLayerIsNamedWaypointsInTheLayerListAndInAWaypointsPopUp() {
        val activity = startApp()
        addCustomer(activity)
        val online = openOnline(activity)
        // The layer list's first row must carry the name Waypoints.
        val layers = openPanel(online) { it.ivLayers }
        assertEquals("Waypoints", (layers.findViewHolderForAdapterPosition(0) as LayerViewHolder).binding.titleText.text)

        openPanel(online) { it.ivDrop }
        tap(online, Point(-81.4550, 30.6714, SpatialReference.wgs84()))
        waitFor("the waypoint's result") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // Closing the drop result starts the identify of the new waypoint.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val popUp = online.popUpFragment!!
        // The footer is filled after the result arrives, so both are awaited.
        waitFor("the dropped waypoint's details") { popUp.viewModel.identifyResult != null && popUp.binding.footerText.text.isNotEmpty() }
        assertEquals("Waypoints Details", popUp.binding.footerText.text.toString())
    }

    @Test
    fun twoTapsWithTheDistanceToolShowTheGeodesicDistanceInTheChosenUnit() {
        val fragment = openArea()
        openPanel(fragment) { it.ivMeasurement }
        val measure = fragment.binding.measurementView.binding
        // The distance tool is chosen first, because the spinner's entries depend on the tool.
        tapCentre(measure.distanceIcon)
        // Entry 3 is asserted to be Kilometers, so a change in the unit list fails here.
        choose(measure.spinner, 3)
        assertEquals("Kilometers", measure.spinner.selectedItem.toString())

        tap(fragment, ramp)
        // 0.01 degree north along the meridian at 30.67 N: 1,108.6 m on the WGS 84 ellipsoid.
        tap(fragment, Point(-81.4650, 30.6814, SpatialReference.wgs84()))
        // 1,108.6 m is 1.1086 km, shown to two decimals as 1.11.
        assertEquals("Distance: 1.11 Kilometers", measure.resultText.text.toString())
    }

    /**
     * Picks a spinner entry as a finger does; the shown spinner reports it once laid out (the
     * one-argument setSelection would also report it at once under Robolectric).
     */
    private fun choose(spinner: android.widget.Spinner, position: Int) {
        // The false argument picks the entry without animation, and the listener reports the
        // change once the main looper runs.
        spinner.setSelection(position, false)
        idleMain()
    }

    @Test
    fun theAreaToolMeasuresTheTapsHullInAcresAndThePointToolShowsTheChosenCoordinateFormat() {
        val fragment = openArea()
        openPanel(fragment) { it.ivMeasurement }
        val measure = fragment.binding.measurementView.binding
        tapCentre(measure.areaIcon)
        // Entry 0 of the area tool's spinner must be Acres, as asserted below.
        choose(measure.spinner, 0)
        // A right triangle of 0.01 degree sides at 30.67 N: 1,108.6 m by 957.7 m, 131.2 acres.
        tap(fragment, ramp)
        tap(fragment, Point(-81.4650, 30.6814, SpatialReference.wgs84()))
        tap(fragment, Point(-81.4550, 30.6714, SpatialReference.wgs84()))
        // The unit is captured on its own, so a wrong unit shows up as a clear mismatch.
        val (area, unit) = Regex("Area: ([0-9.]+) (.+)").matchEntire(measure.resultText.text)!!.destructured
        assertEquals("Acres", unit)
        // Half of 1,108.6 m by 957.7 m is about 530,900 m², and dividing by 4,046.86 m² per acre
        // gives about 131.2. A tolerance of 0.5 acre is allowed.
        assertEquals(131.2, area.toDouble(), 0.5)

        // The point tool keeps the latest tap and shows it to 4 decimals in the format chosen.
        tapCentre(measure.pointIcon)
        // Entry 0 of the point tool is decimal degrees with hemisphere letters.
        choose(measure.spinner, 0)
        tap(fragment, ramp)
        assertEquals("30.6714N 81.4650W", measure.resultText.text.toString())
        // Entry 1 is degrees, minutes and seconds. Here 0.6714 degrees is 40.284 minutes, which is
        // 40 minutes 17.04 seconds, and 0.4650 degrees is 27.9 minutes, which is 27 minutes 54.00
        // seconds.
        choose(measure.spinner, 1)
        // The stored point shows in the new format at once, and so does the next tap.
        assertEquals("30 40 17.0400N 81 27 54.0000W", measure.resultText.text.toString())
        tap(fragment, ramp)
        // A fresh tap at the same point keeps the format just chosen.
        assertEquals("30 40 17.0400N 81 27 54.0000W", measure.resultText.text.toString())
    }

    /** Taps a toolbar icon and returns the list of the panel it opens. */
    private fun openPanel(fragment: OfflineMapFragment, icon: (MapsToolbarBinding) -> android.view.View): RecyclerView {
        // The binding is found on the toolbar's first child. The !! fails if that child has no
        // data binding.
        tapCentre(icon(DataBindingUtil.findBinding<MapsToolbarBinding>(fragment.binding.mapsToolbar.getChildAt(0))!!))
        // Every panel shares this one list, so the returned view is the same whichever icon was
        // tapped.
        return fragment.binding.list
    }

    @Test
    fun theBasemapGalleryListsTheConfigsBasemapsAndATappedOneBecomesTheMapsBasemap() {
        val fragment = openArea()
        // The config's SupportedBaseMaps load as portal items (the stand-in core's portal-items.json).
        waitFor("the config's two basemaps") { fragment.viewModel.features.size == 2 }
        val gallery = openPanel(fragment) { it.ivBasemaps }
        // Both positions must be bound, otherwise the cast fails.
        val rows = (0..1).map { gallery.findViewHolderForAdapterPosition(it) as app.ui2.BasemapViewHolder }
        assertEquals(listOf("Streets", "Imagery"), rows.map { it.binding.textView.text.toString() })

        tapCentre(rows[1].itemView)
        // The tapped row's item title must become the map's basemap.
        assertEquals("Imagery", fragment.binding.mapView.map!!.basemap.value?.item?.title)
    }

    @Test
    fun theLegendListsTheAreasLayersAndUncheckingALayerHidesIt() {
        val fragment = openArea()
        val legend = openPanel(fragment) { it.ivLegend }
        // The legend's first row must name the area's only layer.
        assertEquals("Waypoints", (legend.findViewHolderForAdapterPosition(0) as RecyclerListViewHolder).binding.titleText.text)

        val layers = openPanel(fragment) { it.ivLayers }
        val row = layers.findViewHolderForAdapterPosition(0) as LayerViewHolder
        assertEquals("Waypoints", row.binding.titleText.text)
        // The second check box controls the layer's visibility, so unticking it must hide the
        // feature layer.
        tapCentre(row.binding.secondCheckBox)
        assertFalse((fragment.binding.mapView.map!!.operationalLayers.first() as FeatureLayer).isVisible)
    }

    @Test
    fun aWaypointIsFoundByItsCoordinatesWhereverTheMapIsAndAnUnknownOneOpensNothing() {
        val fragment = openArea()
        // The map is moved far from the ramp, so the identify below cannot depend on the feature
        // being in view.
        runBlocking { fragment.binding.mapView.setViewpointCenter(Point(-80.0, 25.0, SpatialReference.wgs84()), 50_000.0) }

        // Id 99 matches no feature. With nothing to wait for, a fixed 500 ms idle is used before
        // checking that no result was set.
        fragment.lifecycleScope.launch { IdentifyPointCoroutine(fragment, 99).run() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(null, fragment.popUpFragment!!.viewModel.identifyResult)

        // Id 7 is the package's Boat Ramp, found while the map is still centred elsewhere.
        fragment.lifecycleScope.launch { IdentifyPointCoroutine(fragment, 7).run() }
        waitFor("waypoint 7 identified") { fragment.popUpFragment!!.viewModel.identifyResult != null }
        assertEquals("Boat Ramp", fragment.popUpFragment!!.viewModel.identifyResult!!.geoElements.single().attributes["Name"])
    }
}
