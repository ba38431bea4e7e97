/*
 * Exercises the map view under Robolectric. One test lays out an 800 by 600 view with a Web
 * Mercator map and one graphic, then moves to a center and scale. It checks the reported viewpoint
 * and that identifying at the graphic's screen point finds the graphic. The other test hosts the
 * view in a resumed activity. It checks that a single tap reaches onSingleTapConfirmed, with its
 * screen and map coordinates, only after the double-tap timeout.
 */
package com.sytenix.mapping.view

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.sytenix.geometry.Point
import com.sytenix.geometry.SpatialReference
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.ViewpointType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import kotlinx.coroutines.launch

@RunWith(RobolectricTestRunner::class)
// The plain Application: this test needs none of the app's start (storage, workers, push).
@Config(application = Application::class)
class MapViewTest {

    @Test
    fun theMapViewHoldsItsMapMovesToAViewpointAndIdentifiesTheGraphicThere() = runBlocking {
        val mapView = MapView(RuntimeEnvironment.getApplication())
        mapView.measure(
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)
        )
        mapView.layout(0, 0, 800, 600)
        val map = ArcGISMap(SpatialReference.webMercator())
        mapView.map = map
        val camp = Point(-9_408_000.0, 4_737_000.0, SpatialReference.webMercator())
        val pin = Graphic(camp)
        val overlay = GraphicsOverlay(listOf(pin))
        mapView.graphicsOverlays.add(overlay)

        mapView.setViewpointCenter(camp, 50_000.0).getOrThrow()

        assertSame(map, mapView.map)
        val viewpoint = mapView.getCurrentViewpoint(ViewpointType.CenterAndScale)!!
        assertEquals(camp.x, (viewpoint.targetGeometry as Point).x, 1.0)
        assertEquals(50_000.0, viewpoint.targetScale, 1.0)
        // The camp point is turned into its screen position and identified with a tolerance of 10.
        // The pin is the overlay's only graphic and sits there, so the result must be exactly that
        // one graphic.
        val identified = mapView.identifyGraphicsOverlay(overlay, mapView.locationToScreen(camp), 10.0)
            .getOrThrow()
        assertEquals(listOf(pin), identified.graphics)
    }

    @Test
    fun aTapOnAResumedMapIsConfirmedWithItsMapLocationOnlyAfterTheDoubleTapTimeout() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        val mapView = MapView(activity)
        activity.setContentView(mapView)
        // The view is made a lifecycle observer before start and resume, so it goes through the
        // activity's states up to the resumed one the tap needs.
        activity.lifecycle.addObserver(mapView)
        mapView.map = ArcGISMap(SpatialReference.webMercator())
        controller.start().resume().visible()
        val taps = mutableListOf<SingleTapConfirmedEvent>()
        activity.lifecycleScope.launch { mapView.onSingleTapConfirmed.collect { taps += it } }
        runBlocking { mapView.setViewpointCenter(Point(-9_408_000.0, 4_737_000.0, SpatialReference.webMercator()), 50_000.0) }

        val down = SystemClock.uptimeMillis()
        // A down and an up 50 ms apart at (200, 150), with no movement, make one short tap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200f, 150f, 0))
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 200f, 150f, 0))
        // Running only what is due now must not confirm the tap, since a second tap could still
        // come. Advancing past the double-tap timeout plus 10 ms must then deliver exactly one
        // event.
        ShadowLooper.idleMainLooper()
        assertEquals(0, taps.size)
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout().toLong() + 10, java.util.concurrent.TimeUnit.MILLISECONDS)

        assertEquals(1, taps.size)
        assertEquals(200.0, taps[0].screenCoordinate.x, 0.01)
        assertEquals(mapView.screenToLocation(taps[0].screenCoordinate)!!.x, taps[0].mapPoint!!.x, 0.01)
    }
}
