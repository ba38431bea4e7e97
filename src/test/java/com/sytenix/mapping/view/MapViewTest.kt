package com.sytenix.mapping.view

import android.view.View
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
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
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
        val identified = mapView.identifyGraphicsOverlay(overlay, mapView.locationToScreen(camp), 10.0)
            .getOrThrow()
        assertEquals(listOf(pin), identified.graphics)
    }
}
