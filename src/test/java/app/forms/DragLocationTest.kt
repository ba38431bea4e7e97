/*
 * Tests the location picker activity, which is built directly with Robolectric after the app
 * starts. ShadowGoogleMap drives the map's drags. The picked point goes to two global stores: the
 * defaultLatitude and defaultLongitude doubles, and FormViewModel.defaultState, which holds the
 * point as strings. Because these outlive the activity, the @After step resets all three so that
 * one test's point cannot seed the next test's map.
 */
package app.forms

import com.google.android.gms.maps.model.LatLng
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.idleUntil
import com.talderix.gooutdoors.modules.forms.DragLocationActivity
import com.talderix.gooutdoors.startApp
import location.defaultLatitude
import location.defaultLongitude
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.googlemaps.ShadowGoogleMap

/** The pick-a-location map (a pin-drop question's row starts it; it is started here as that intent does). */
@RunWith(AppTestRunner::class)
class DragLocationTest {
    @get:Rule
    val server = StubServerRule()

    @After
    fun forgetThePickedPoint() {
        defaultLatitude = 0.0
        defaultLongitude = 0.0
        FormViewModel.defaultState.value = null
    }

    @Test
    fun whereTheDraggedMapComesToRestIsTheFormsLocation() {
        startApp()
        val picker = Robolectric.buildActivity(DragLocationActivity::class.java).setup().get()
        // The map is delivered asynchronously, so it can be null right after setup.
        idleUntil { picker.map != null }
        val map = ShadowGoogleMap.of(picker.map!!)

        map.dragTo(LatLng(30.4, -81.6))
        // Two drags are made; only where the map last comes to rest counts, so 29.9, -81.3
        // replaces 30.4, -81.6.
        map.dragTo(LatLng(29.9, -81.3))

        // defaultState keeps the coordinates as strings, while the globals checked next keep them
        // as doubles.
        assertEquals("29.9" to "-81.3", FormViewModel.defaultState.value!!.let { it.latitude to it.longitude })
        assertEquals(29.9 to -81.3, defaultLatitude to defaultLongitude)
        picker.requireViewById<android.view.View>(R.id.action_button).performClick()
        // The action button ends the picker; isFinishing shows that finish was requested.
        assertTrue(picker.isFinishing)
    }

    @Test
    fun reopenedWithNoLocationFixTheMapStartsAtThePickedPointAndKeepsIt() {
        startApp()
        val first = Robolectric.buildActivity(DragLocationActivity::class.java).setup().get()
        idleUntil { first.map != null }
        ShadowGoogleMap.of(first.map!!).dragTo(LatLng(29.9, -81.3))
        first.requireViewById<android.view.View>(R.id.action_button).performClick()

        // Location permission is not granted, so no fix comes: the picked point is where the map opens.
        val again = Robolectric.buildActivity(DragLocationActivity::class.java).setup().get()
        idleUntil { again.map != null }
        // The camera position can still be unset when the map first becomes non-null, so the test
        // waits for it as well.
        idleUntil { again.map!!.cameraPosition != null }
        // With no location fix, the camera opens at the point picked in the first activity, 29.9,
        // -81.3.
        assertEquals(LatLng(29.9, -81.3), again.map!!.cameraPosition.target)
        assertEquals("29.9" to "-81.3", FormViewModel.defaultState.value!!.let { it.latitude to it.longitude })
    }
}
