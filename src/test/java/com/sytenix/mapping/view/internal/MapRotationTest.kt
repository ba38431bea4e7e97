package com.sytenix.mapping.view.internal

import org.junit.Assert.assertEquals
import org.junit.Test

class MapRotationTest {

    @Test
    fun rotationsWrapIntoTheHalfOpenRangeAroundZero() {
        assertEquals(-10.0, normalize(350.0), 1e-9)
        assertEquals(170.0, normalize(-190.0), 1e-9)
        assertEquals(180.0, normalize(-180.0), 1e-9)
        assertEquals(45.0, normalize(765.0), 1e-9)
    }

    @Test
    fun theMapSnapsToNorthFromEitherSideOfZero() {
        assertEquals(0.0, snapToNorth(5.0, 7.5), 0.0)
        assertEquals(0.0, snapToNorth(355.0, 7.5), 0.0)
        assertEquals(0.0, snapToNorth(-4.0, 7.5), 0.0)
        assertEquals(10.0, snapToNorth(10.0, 7.5), 0.0)
        assertEquals(340.0, snapToNorth(340.0, 7.5), 0.0)
    }
}
