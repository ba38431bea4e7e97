package com.talderix.gooutdoors

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import com.talderix.gooutdoors.utilities.ExcludedCharsFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FoundationTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun readsTheAppsOwnStringFromTheResourceApk() {
        assertEquals("Go Outdoors", context.getString(R.string.app_name))
    }

    @Test
    fun excludedCharsFilterKeepsTheDecimalPartWithinItsLength() {
        val field = EditText(context)
        field.filters = arrayOf(ExcludedCharsFilter(2, listOf('.')))
        field.setText("12.3")
        field.append("4")
        assertEquals("12.34", field.text.toString())
        field.append("5")
        assertEquals("12.34", field.text.toString())
    }
}
