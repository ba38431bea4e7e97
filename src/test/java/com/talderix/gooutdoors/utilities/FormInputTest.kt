package com.talderix.gooutdoors.utilities

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FormInputTest {
    @Test
    fun decimalAnswersTakeACommaAsTheDecimalPoint() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.filters = arrayOf(CharReplacingFilter(',', '.'))
        field.append("12,5")
        assertEquals("12.5", field.text.toString())
    }
}
