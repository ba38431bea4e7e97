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
import com.talderix.gooutdoors.startApp
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.models.Page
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
        File(activity.externalCacheDir, "Amelia River").apply { mkdirs() }.resolve("package.json").writeText(
            """{"maps": [{"layers": [{"name": "Waypoints", "fields": [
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

    @Test
    fun aDownloadedAreaShowsItsDownloadAndOpensFromTheDownloadedMapsListOnceDone() {
        val activity = startApp()
        File(activity.externalCacheDir, "Amelia River").apply { mkdirs() }.resolve("package.json").writeText(
            """{"maps": [{"layers": [{"name": "Waypoints", "fields": [{"name": "OBJECTID", "type": "OID"}], "features": []}]}]}"""
        )
        java.util.concurrent.Executors.newSingleThreadExecutor().submit {
            activity.offlineMapDao.insert(app.offlinemap.OfflineMaps("Amelia River", 0L, "a1b2c3", System.currentTimeMillis(), 0))
        }.get()

        activity.navigateToPageByName("GoOutdoorsGISMapPage")
        idleUntil { (activity.currentFragment as? app.maps2.MapListFragment)?.view != null }
        val categories = (activity.currentFragment as app.maps2.MapListFragment).binding.recyclerView as RecyclerView
        categories.measure(0, 0); categories.layout(0, 0, 1080, 1920)
        categories.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { (activity.currentFragment as? app.maps2.MapCategoryFragment)?.let { it.view != null && it.viewModel.portalItemsAdapter.itemCount == 1 } == true }
        val category = activity.currentFragment as app.maps2.MapCategoryFragment
        val row = {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            category.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            category.binding.recyclerView.findViewHolderForAdapterPosition(0) as app.downloads.DownloadViewHolder2
        }
        val download = { state: androidx.work.WorkInfo.State, progress: Int ->
            val work = androidx.work.WorkInfo(java.util.UUID.randomUUID(), state, androidx.work.Data.EMPTY, listOf("Amelia River"),
                androidx.work.Data.Builder().putInt("Progress", progress).build(), 0, 0)
            runBlocking { app.map.tap.MapTapCollector(3, category.viewModel.mapCategories.value, category).updateDownloads(listOf(work)) }
        }

        download(androidx.work.WorkInfo.State.RUNNING, 40)
        assertEquals("Amelia River - Downloading", row().binding.titleText.text)
        assertEquals("40%", row().binding.valueText.text)
        row().itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(activity.currentFragment is app.maps2.MapCategoryFragment)

        download(androidx.work.WorkInfo.State.SUCCEEDED, 100)
        assertEquals("Amelia River", row().binding.titleText.text)
        row().itemView.performClick()
        idleUntil { (activity.currentFragment as? OfflineMapFragment)?.let { it.view != null && it.binding.mapView.map != null } == true }
        val fragment = activity.currentFragment as OfflineMapFragment
        assertEquals("Waypoints", fragment.binding.mapView.map!!.operationalLayers.single().name)
    }

    /** Taps the map where the ramp is and waits for the pop-up to hold what was identified. */
    private fun tapRamp(fragment: OfflineMapFragment) {
        val mapView = fragment.binding.mapView
        val at = mapView.locationToScreen(ramp)!!
        val down = SystemClock.uptimeMillis()
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x.toFloat(), at.y.toFloat(), 0))
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, at.x.toFloat(), at.y.toFloat(), 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 10L))
        idleUntil { fragment.popUpFragment!!.viewModel.identifyResult != null }
        check(fragment.popUpFragment!!.viewModel.identifyResult != null) { "nothing identified at $at on a ${mapView.width}x${mapView.height} map" }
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
    fun aWaypointAddedToTheAreaCanBeDeletedFromItsPopUp() {
        val fragment = openArea()
        tapRamp(fragment)
        val popUp = fragment.popUpFragment!!
        val identified = popUp.viewModel.identifyResult!!

        val added = runBlocking { fragment.servicesLazy.value.applyFeatureToMap(identified.geoElements.first() as ArcGISFeature, emptyList()) }
        assertTrue(added)
        assertEquals(2L, runBlocking { waypoints(fragment).queryFeatures(QueryParameters()).getOrThrow().count().toLong() })

        popUp.binding.cancelButton.performClick()
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { runBlocking { waypoints(fragment).queryFeatures(QueryParameters()).getOrThrow().count() } == 1 }
        val left = runBlocking { waypoints(fragment).queryFeatures(QueryParameters()).getOrThrow().toList() }
        assertEquals(listOf(8L), left.map { it.attributes["OBJECTID"] })
    }

    /** Shows the panel a toolbar icon opens and lays out its list. */
    private fun openPanel(fragment: OfflineMapFragment, icon: (MapsToolbarBinding) -> android.view.View): RecyclerView {
        icon(DataBindingUtil.findBinding<MapsToolbarBinding>(fragment.binding.mapsToolbar.getChildAt(0))!!).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return fragment.binding.list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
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
