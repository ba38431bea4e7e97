/*
 * Checks two InputFilters on an EditText: ExcludedCharsFilter keeping the digits after the decimal
 * point within its length, and PhoneNumberInputFilter dropping letters and a second opening
 * bracket.
 */
package com.talderix.gooutdoors.utilities

import android.app.Application
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
// The plain Application: this test needs none of the app's start (storage, workers, push).
@Config(application = Application::class)
class InputFiltersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun excludedCharsFilterKeepsTheDecimalPartWithinItsLength() {
        val field = EditText(context)
        // With length 2 and '.' as the separator, "12.3" plus "4" still fits with two decimals,
        // but a further "5" is refused and the text stays "12.34".
        field.filters = arrayOf(ExcludedCharsFilter(2, listOf('.')))
        field.setText("12.3")
        field.append("4")
        assertEquals("12.34", field.text.toString())
        field.append("5")
        assertEquals("12.34", field.text.toString())
    }

    @Test
    fun phoneFilterDropsLettersAndARepeatedSeparator() {
        val field = EditText(context)
        field.filters = arrayOf(PhoneNumberInputFilter())
        field.append("(555a)")
        assertEquals("(555)", field.text.toString())
        // A second "(" is rejected, while the space and dash in " 123-4567" are kept.
        field.append("(")
        assertEquals("(555)", field.text.toString())
        field.append(" 123-4567")
        assertEquals("(555) 123-4567", field.text.toString())
    }
}
