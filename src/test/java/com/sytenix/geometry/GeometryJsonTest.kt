/*
 * Checks that geometries survive a round trip through their JSON text. A three-vertex WGS84
 * polygon must come back as a Polygon equal to the original, with the same spatial reference and
 * extent. A Web Mercator point must keep its coordinates and WKID 3857. Text that is not JSON must
 * read as null rather than throw.
 */
package com.sytenix.geometry

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// The plain Application: this test needs none of the app's start (storage, workers, push).
@Config(application = Application::class)
class GeometryJsonTest {

    @Test
    fun aPolygonBuiltFromPointsTravelsThroughJsonWithItsVerticesAndSpatialReference() {
        val wgs84 = SpatialReference.wgs84()
        val polygon = Polygon(
            listOf(Point(-84.51, 39.10, wgs84), Point(-84.50, 39.10, wgs84), Point(-84.50, 39.11, wgs84)),
            wgs84
        )

        val read = Geometry.fromJsonOrNull(polygon.toJson())

        assertTrue(read is Polygon)
        assertEquals(wgs84, read!!.spatialReference)
        // The extent comes from the read polygon, so xMin is -84.51, the smallest x of the three
        // vertices, and yMax is 39.11, the largest y.
        val extent = read.extent
        assertEquals(-84.51, extent.xMin, 1e-9)
        assertEquals(39.11, extent.yMax, 1e-9)
        assertEquals(polygon, read)
    }

    @Test
    fun aPointKeepsItsCoordinatesAndTextThatIsNoGeometryReadsAsNull() {
        val point = Point(-9_408_000.0, 4_737_000.0, SpatialReference.webMercator())

        // The cast throws if the JSON reads back as another kind of geometry, which fails the test
        // before the coordinate checks.
        val read = Geometry.fromJsonOrNull(point.toJson()) as Point

        assertEquals(-9_408_000.0, read.x, 0.0)
        assertEquals(4_737_000.0, read.y, 0.0)
        assertEquals(3857, read.spatialReference?.wkid)
        assertNull(Geometry.fromJsonOrNull("not json"))
    }
}
