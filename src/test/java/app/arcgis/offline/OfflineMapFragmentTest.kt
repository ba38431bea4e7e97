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
import com.talderix.gooutdoors.idleUntil
import com.talderix.gooutdoors.waitFor
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.startApp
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

@RunWith(AppTestRunner::class)
class OfflineMapFragmentTest {
    @get:Rule
    val server = StubServerRule()

    private val ramp = Point(-81.4650, 30.6714, SpatialReference.wgs84())

    /** Writes a downloaded area (the stand-in package format) and opens it as the map list does. */
    private fun openArea(): OfflineMapFragment {
        val activity = startApp()
        // A synced account: the waypoint pin needs one.
        runBlocking { activity.dataManager.addOrUpdateCustomers(listOf(Customer().apply { id = 1001; isPrimaryUser = true; firstName = "Ada" })) }
        File(activity.externalCacheDir, "Amelia River").apply { mkdirs() }.resolve("package.json").writeText(
            """{"maps": [{"layers": [{"name": "Waypoints", "capabilities": "Create,Delete,Query,Update,Editing", "fields": [
                {"name": "OBJECTID", "type": "OID", "editable": false}, {"name": "Name", "alias": "Name", "type": "TEXT", "length": 50},
                {"name": "CustomerID", "type": "INT32"}, {"name": "Longitude", "type": "FLOAT64"}, {"name": "Latitude", "type": "FLOAT64"}],
              "features": [{"attributes": {"OBJECTID": 7, "Name": "Boat Ramp", "CustomerID": 0, "Longitude": -81.4650, "Latitude": 30.6714},
                "x": -81.4650, "y": 30.6714}]}]}]}"""
        )
        val fragment = OfflineMapFragment().apply { arguments = Bundle().apply { putString("pathString", "Amelia River") } }
        activity.changeFragmentByPage(Page().apply { pageClass = "ArcGISMapPage"; name = "ArcGISMapPage"; type = 2; title = "Amelia River" }, fragment)
        idleUntil { fragment.view != null && fragment.binding.mapView.map != null }
        check(fragment.view != null && fragment.binding.mapView.map != null) { "the area's map did not open" }
        runBlocking { fragment.binding.mapView.setViewpointCenter(ramp, 50_000.0) }
        return fragment
    }

    /** Stores the Amelia River download and opens its map category from the maps page. */
    private fun listDownload(activity: MainActivity): app.maps2.MapCategoryFragment {
        File(activity.externalCacheDir, "Amelia River").apply { mkdirs() }.resolve("package.json").writeText(
            """{"maps": [{"layers": [{"name": "Waypoints", "serviceUrl": "https://services.stand-in.invalid/Waypoints/FeatureServer/0",
              "fields": [{"name": "OBJECTID", "type": "OID"}], "features": []}]}]}"""
        )
        offMain { activity.offlineMapDao.insert(app.offlinemap.OfflineMaps("Amelia River", 0L, "a1b2c3", System.currentTimeMillis(), 0)) }
        return category(activity, 1)
    }

    /** Opens the maps page's category at [position] (0: the config's maps, 1: Downloaded Maps) once it lists a map. */
    private fun category(activity: MainActivity, position: Int): app.maps2.MapCategoryFragment {
        activity.navigateToPageByName("GoOutdoorsGISMapPage")
        idleUntil { (activity.currentFragment as? app.maps2.MapListFragment)?.view != null }
        val categories = (activity.currentFragment as app.maps2.MapListFragment).binding.recyclerView as RecyclerView
        categories.measure(0, 0); categories.layout(0, 0, 1080, 1920)
        categories.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitFor("category $position to list a map") { (activity.currentFragment as? app.maps2.MapCategoryFragment)?.let { it.view != null && it.viewModel.portalItemsAdapter.itemCount == 1 } == true }
        return activity.currentFragment as app.maps2.MapCategoryFragment
    }

    /** The work of WorkManager tagged [tag], once it has ended. */
    private fun finishedWork(activity: MainActivity, tag: String): WorkInfo {
        waitFor("the work tagged $tag to end") { androidx.work.WorkManager.getInstance(activity).getWorkInfosByTag(tag).get().let { it.isNotEmpty() && it.all { w -> w.state.isFinished } } }
        return androidx.work.WorkManager.getInstance(activity).getWorkInfosByTag(tag).get().single()
    }

    @Test
    fun aDownloadOfTheViewedAreaIsNamedEndsInDownloadedMapsOpensOfflineAndIsDeletedFromItsRow() {
        val activity = startApp()
        runBlocking { activity.dataManager.addOrUpdateCustomers(listOf(Customer().apply { id = 1001; isPrimaryUser = true; firstName = "Ada" })) }
        row(category(activity, 0)).itemView.performClick()
        waitFor("the online map") { (activity.currentFragment as? OfflineMapFragment)?.let { it.view != null && it.binding.mapView.map != null } == true }
        val online = activity.currentFragment as OfflineMapFragment
        runBlocking { online.binding.mapView.setViewpointCenter(ramp, 50_000.0) }

        openPanel(online) { it.ivDownload }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the size estimate") { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message?.startsWith("Total size") == true }
        val size = Regex("Total size = ([0-9.]+) Megabytes.*").matchEntire(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)!!.groupValues[1]
        assertTrue("an estimate from the area's tiles: $size", size.toDouble() > 0)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        val naming = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        naming.requireViewById<android.view.View>(R.id.confirm).performClick()
        assertEquals("Please enter map name", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        naming.requireViewById<android.widget.EditText>(R.id.etMapName).setText("Amelia Ramp")
        naming.requireViewById<android.view.View>(R.id.confirm).performClick()
        assertEquals(WorkInfo.State.SUCCEEDED, finishedWork(activity, "Amelia Ramp").state)
        assertTrue(File(activity.externalCacheDir, "Amelia Ramp/package.json").exists())

        val downloads = category(activity, 1)
        assertEquals("Amelia Ramp", row(downloads).binding.titleText.text)
        row(downloads).itemView.performClick()
        waitFor("the downloaded map") { (activity.currentFragment as? OfflineMapFragment)?.let { it !== online && it.view != null && it.binding.mapView.map != null } == true }
        assertEquals(listOf("Waypoints"), (activity.currentFragment as OfflineMapFragment).binding.mapView.map!!.operationalLayers.map { it.name })

        val listed = category(activity, 1)
        // The row's delete icon asks first.
        row(listed).binding.imageThree.performClick()
        assertEquals("Are you sure you want to delete?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the download's record to go") { offMain { activity.offlineMapDao.getAll() }.isEmpty() }
        assertFalse(File(activity.externalCacheDir, "Amelia Ramp").exists())
    }

    @Test
    fun leavingAnOpenedDownloadSyncsItsGeodatabaseAndUpdateAllMapsSyncsEachDownload() {
        val activity = startApp()
        val downloads = listDownload(activity)
        row(downloads).itemView.performClick()
        waitFor("the downloaded map") { (activity.currentFragment as? OfflineMapFragment)?.let { it.view != null && it.binding.mapView.map != null } == true }
        // Leaving the map for the Downloaded Maps list syncs its geodatabase.
        category(activity, 1)
        val manager = androidx.work.WorkManager.getInstance(activity)
        waitFor("the geodatabase sync to end") { manager.getWorkInfosForUniqueWork("Amelia River").get().let { it.isNotEmpty() && it.all { w -> w.state.isFinished } } }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), manager.getWorkInfosForUniqueWork("Amelia River").get().map { it.state })

        activity.requireViewById<android.view.View>(R.id.syncMaps).performClick()
        val menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(1))
        assertEquals(WorkInfo.State.SUCCEEDED, finishedWork(activity, "OFFLINE_SYNC_JOB_WORKER").state)
    }

    @Test
    fun theLocationButtonStartsTheDevicesLocationAndTheMapFollowsIt() {
        val fragment = openArea()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.getSystemService(android.location.LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)

        fragment.binding.actionButton.performClick()
        val display = fragment.binding.mapView.locationDisplay
        waitFor("the location to start") { display.dataSource.status.value == com.sytenix.location.LocationDataSourceStatus.Started }
        assertEquals(com.sytenix.location.LocationDisplayAutoPanMode.Recenter, display.autoPanMode.value)

        shadowOf(locations).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            latitude = 30.70; longitude = -81.50; accuracy = 5f; time = System.currentTimeMillis()
        })
        val device = Point(-81.50, 30.70, SpatialReference.wgs84())
        val mapView = fragment.binding.mapView
        waitFor("the map to center on the device") { mapView.locationToScreen(device)?.let { Math.abs(it.x - mapView.width / 2.0) < 1 } == true }
        assertEquals(mapView.height / 2.0, mapView.locationToScreen(device)!!.y, 1.0)
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    private fun <T> offMain(work: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(work).get()

    private fun row(category: app.maps2.MapCategoryFragment): app.downloads.DownloadViewHolder2 {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        category.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        return category.binding.recyclerView.findViewHolderForAdapterPosition(0) as app.downloads.DownloadViewHolder2
    }

    /** Hands the list the download's work as WorkManager reports it. */
    private fun report(category: app.maps2.MapCategoryFragment, state: WorkInfo.State, progress: Int, output: Data = Data.EMPTY) {
        val work = WorkInfo(java.util.UUID.randomUUID(), state, output, listOf("Amelia River"), Data.Builder().putInt("Progress", progress).build(), 0, 0)
        runBlocking { app.map.tap.MapTapCollector(3, category.viewModel.mapCategories.value, category).updateDownloads(listOf(work)) }
    }

    @Test
    fun aDownloadedAreaShowsItsDownloadAndOpensFromTheDownloadedMapsListOnceDone() {
        val activity = startApp()
        val category = listDownload(activity)

        report(category, WorkInfo.State.RUNNING, 40)
        assertEquals("Amelia River - Downloading", row(category).binding.titleText.text)
        assertEquals("40%", row(category).binding.valueText.text)
        row(category).itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(activity.currentFragment is app.maps2.MapCategoryFragment)

        report(category, WorkInfo.State.SUCCEEDED, 100)
        assertEquals("Amelia River", row(category).binding.titleText.text)
        row(category).itemView.performClick()
        idleUntil { (activity.currentFragment as? OfflineMapFragment)?.let { it.view != null && it.binding.mapView.map != null } == true }
        val fragment = activity.currentFragment as OfflineMapFragment
        assertEquals("Waypoints", fragment.binding.mapView.map!!.operationalLayers.single().name)
    }

    @Test
    fun aQueuedDownloadShowsInQueueAndOneThatRanOutOfRetriesLosesItsRecord() {
        val activity = startApp()
        val category = listDownload(activity)

        report(category, WorkInfo.State.ENQUEUED, 0)
        assertEquals("Amelia River - In Queue", row(category).binding.titleText.text)
        assertEquals(android.view.View.GONE, row(category).binding.progressBar.visibility)

        report(category, WorkInfo.State.SUCCEEDED, 100, Data.Builder().putBoolean("MAX_RETRIES_REACHED", true).build())
        assertEquals(emptyList<Any>(), offMain { activity.offlineMapDao.getAll() })
    }

    /** Taps the map at a location, as a finger does, and lets the tap's work run. */
    private fun tap(fragment: OfflineMapFragment, where: Point) {
        val mapView = fragment.binding.mapView
        val at = mapView.locationToScreen(where)!!
        val down = SystemClock.uptimeMillis()
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x.toFloat(), at.y.toFloat(), 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x.toFloat(), at.y.toFloat(), 0))
        // Past the double-tap timeout, so the tap is confirmed and the next one is a tap of its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 10L))
    }

    /** Taps the map where the ramp is and waits for the pop-up to hold what was identified. */
    private fun tapRamp(fragment: OfflineMapFragment) {
        tap(fragment, ramp)
        idleUntil { fragment.popUpFragment!!.viewModel.identifyResult != null }
        check(fragment.popUpFragment!!.viewModel.identifyResult != null) { "nothing identified on a ${fragment.binding.mapView.width}x${fragment.binding.mapView.height} map" }
    }

    private fun waypoints(fragment: OfflineMapFragment): FeatureTable =
        (fragment.binding.mapView.map!!.operationalLayers.first() as FeatureLayer).featureTable!!

    @Test
    fun anOpenedOfflineAreaIdentifiesTheFeatureAtATapAndShowsItsPopUp() {
        val fragment = openArea()
        tapRamp(fragment)

        val result = fragment.popUpFragment!!.viewModel.identifyResult!!
        val feature = result.geoElements.single() as ArcGISFeature
        assertEquals("Boat Ramp", feature.attributes["Name"])
        assertEquals("Waypoints", fragment.viewModel.featureLayer?.name)
    }

    @Test
    fun aWaypointDroppedByATapWithThePinToolCanBeDeletedFromItsPopUp() {
        val fragment = openArea()
        openPanel(fragment) { it.ivDrop }
        tap(fragment, Point(-81.4600, 30.6714, SpatialReference.wgs84()))
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val result = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Waypoint added successfully.", shadowOf(result).message)
        assertEquals(2, runBlocking { waypoints(fragment).queryFeatures(QueryParameters()).getOrThrow().count() })

        // Closing the result identifies the tapped spot: the new waypoint, which is the customer's.
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val popUp = fragment.popUpFragment!!
        idleUntil { popUp.viewModel.identifyResult != null }
        val dropped = popUp.viewModel.identifyResult!!.geoElements.single()
        assertEquals(listOf(8L, 1001L), listOf("OBJECTID", "CustomerID").map { (dropped.attributes[it] as Number).toLong() })
        // The package's service lets the customer's own waypoint be edited (named) and deleted.
        assertEquals(listOf(android.view.View.VISIBLE, android.view.View.VISIBLE), listOf(popUp.binding.editButton.visibility, popUp.binding.cancelButton.visibility))

        popUp.binding.cancelButton.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { runBlocking { waypoints(fragment).queryFeatures(QueryParameters()).getOrThrow().count() } == 1 }
        val left = runBlocking { waypoints(fragment).queryFeatures(QueryParameters()).getOrThrow().toList() }
        assertEquals(listOf(7L), left.map { it.attributes["OBJECTID"] })
    }

    @Test
    fun twoTapsWithTheDistanceToolShowTheGeodesicDistanceInTheChosenUnit() {
        val fragment = openArea()
        openPanel(fragment) { it.ivMeasurement }
        val measure = fragment.binding.measurementView.binding
        measure.distanceIcon.performClick()
        choose(measure.spinner, 3)
        assertEquals("Kilometers", measure.spinner.selectedItem.toString())

        tap(fragment, ramp)
        // 0.01 degree north along the meridian at 30.67 N: 1,108.6 m on the WGS 84 ellipsoid.
        tap(fragment, Point(-81.4650, 30.6814, SpatialReference.wgs84()))
        assertEquals("Distance: 1.11 Kilometers", measure.resultText.text.toString())
    }

    /** Picks a spinner entry as a finger does; the spinner reports it once laid out. */
    private fun choose(spinner: android.widget.Spinner, position: Int) {
        spinner.apply { measure(0, 0); layout(0, 0, 600, 100) }
        spinner.setSelection(position)
        spinner.apply { measure(0, 0); layout(0, 0, 600, 100) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun theAreaToolMeasuresTheTapsHullInAcresAndThePointToolShowsTheChosenCoordinateFormat() {
        val fragment = openArea()
        openPanel(fragment) { it.ivMeasurement }
        val measure = fragment.binding.measurementView.binding
        measure.areaIcon.performClick()
        choose(measure.spinner, 0)
        // A right triangle of 0.01 degree sides at 30.67 N: 1,108.6 m by 957.7 m, 131.2 acres.
        tap(fragment, ramp)
        tap(fragment, Point(-81.4650, 30.6814, SpatialReference.wgs84()))
        tap(fragment, Point(-81.4550, 30.6714, SpatialReference.wgs84()))
        val (area, unit) = Regex("Area: ([0-9.]+) (.+)").matchEntire(measure.resultText.text)!!.destructured
        assertEquals("Acres", unit)
        assertEquals(131.2, area.toDouble(), 0.5)

        // The point tool keeps the latest tap and shows it to 4 decimals in the format chosen.
        measure.pointIcon.performClick()
        choose(measure.spinner, 0)
        tap(fragment, ramp)
        assertEquals("30.6714N 81.4650W", measure.resultText.text.toString())
        choose(measure.spinner, 1)
        tap(fragment, ramp)
        assertEquals("30 40 17.0400N 81 27 54.0000W", measure.resultText.text.toString())
    }

    /** Shows the panel a toolbar icon opens and lays out its list. */
    private fun openPanel(fragment: OfflineMapFragment, icon: (MapsToolbarBinding) -> android.view.View): RecyclerView {
        icon(DataBindingUtil.findBinding<MapsToolbarBinding>(fragment.binding.mapsToolbar.getChildAt(0))!!).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return fragment.binding.list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
    }

    @Test
    fun theBasemapGalleryListsTheConfigsBasemapsAndATappedOneBecomesTheMapsBasemap() {
        val fragment = openArea()
        // The config's SupportedBaseMaps load as portal items (the stand-in core's portal-items.json).
        idleUntil { fragment.viewModel.features.size == 2 }
        val gallery = openPanel(fragment) { it.ivBasemaps }
        val rows = (0..1).map { gallery.findViewHolderForAdapterPosition(it) as app.ui2.BasemapViewHolder }
        assertEquals(listOf("Streets", "Imagery"), rows.map { it.binding.textView.text.toString() })

        rows[1].itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("Imagery", fragment.binding.mapView.map!!.basemap.value?.item?.title)
    }

    @Test
    fun theLegendListsTheAreasLayersAndUncheckingALayerHidesIt() {
        val fragment = openArea()
        val legend = openPanel(fragment) { it.ivLegend }
        assertEquals("Waypoints", (legend.findViewHolderForAdapterPosition(0) as RecyclerListViewHolder).binding.titleText.text)

        val layers = openPanel(fragment) { it.ivLayers }
        val row = layers.findViewHolderForAdapterPosition(0) as LayerViewHolder
        assertEquals("Waypoints", row.binding.titleText.text)
        row.binding.secondCheckBox.performClick()
        assertFalse((fragment.binding.mapView.map!!.operationalLayers.first() as FeatureLayer).isVisible)
    }

    @Test
    fun aWaypointIsFoundByItsCoordinatesWhereverTheMapIsAndAnUnknownOneOpensNothing() {
        val fragment = openArea()
        runBlocking { fragment.binding.mapView.setViewpointCenter(Point(-80.0, 25.0, SpatialReference.wgs84()), 50_000.0) }

        fragment.lifecycleScope.launch { IdentifyPointCoroutine(fragment, 99).run() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(null, fragment.popUpFragment!!.viewModel.identifyResult)

        fragment.lifecycleScope.launch { IdentifyPointCoroutine(fragment, 7).run() }
        idleUntil { fragment.popUpFragment!!.viewModel.identifyResult != null }
        assertEquals("Boat Ramp", fragment.popUpFragment!!.viewModel.identifyResult!!.geoElements.single().attributes["Name"])
    }
}
