/*
 * Checks that GenerateOfflineMapParameters turns a negative or NaN scale into no scale, both in
 * the constructor and through the setters, and keeps valid scales as given.
 */
package com.sytenix.tasks.offlinemaptask

import android.app.Application
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.SpatialReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// The plain Application: this test needs none of the app's start (storage, workers, push).
@Config(application = Application::class)
class GenerateOfflineMapParametersTest {

    @Test
    fun scalesThatAreNegativeOrNaNMeanNoConstraintAndValidOnesAreKept() {
        val area = Envelope(-9_500_000.0, 4_700_000.0, -9_400_000.0, 4_800_000.0, spatialReference = SpatialReference.webMercator())
        // A minScale of -5.0 is negative and is expected back as null, while a maxScale of 2,500
        // is kept.
        val parameters = GenerateOfflineMapParameters(area, minScale = -5.0, maxScale = 2_500.0)

        assertNull(parameters.minScale)
        assertEquals(2_500.0, parameters.maxScale!!, 0.0)

        // NaN set through the setter clears maxScale the same way a negative value does in the
        // constructor.
        parameters.maxScale = Double.NaN
        parameters.minScale = 100_000.0
        assertNull(parameters.maxScale)
        assertEquals(100_000.0, parameters.minScale!!, 0.0)
    }
}
