/*
 * Checks that a version string from the server, read through AppVersionDeserializer, equals the
 * three-part AppVersionNumber, and that versions compare numerically part by part.
 */
package com.talderix.gooutdoors.services

import com.google.gson.GsonBuilder
import com.talderix.gooutdoors.utilities.AppVersionDeserializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AppVersionTest {
    @Test
    fun versionsFromTheServerCompareByMajorMinorThenPatch() {
        val gson = GsonBuilder().registerTypeAdapter(AppVersionNumber::class.java, AppVersionDeserializer()).create()
        val required = gson.fromJson("\"2024.228.0\"", AppVersionNumber::class.java)
        assertEquals(AppVersionNumber(2024, 228, 0), required)
        assertTrue(AppVersionParser.fromString("2024.229.0") > required)
        // Numeric rather than textual order: a patch of 10 beats 9 although "1.2.10" sorts before
        // "1.2.9" as text, and the next line shows a higher major winning over any minor and
        // patch.
        assertTrue(AppVersionParser.fromString("1.2.10") > AppVersionParser.fromString("1.2.9"))
        assertTrue(AppVersionParser.fromString("2.0.0") > AppVersionParser.fromString("1.9.9"))
    }
}
