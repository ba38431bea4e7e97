/*
 * Checks that CharReplacingFilter on an EditText turns a typed comma into a dot, so "12,5" is
 * stored as "12.5".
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
class FormInputTest {
    @Test
    fun decimalAnswersTakeACommaAsTheDecimalPoint() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.filters = arrayOf(CharReplacingFilter(',', '.'))
        // append runs the inserted text through the field's InputFilters, so the replacement
        // happens as the text goes in.
        field.append("12,5")
        assertEquals("12.5", field.text.toString())
    }
}
