/*
 * Checks that Gson maps the server's capitalised keys UpdateInformation, Success and ErrorMessage
 * onto GetUpdateInformationResponse, and that isSuccessful turns false on an error message or a
 * missing information object.
 */
package com.talderix.gooutdoors.models

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ServerResponseMappingTest {
    private val gson = Gson()

    @Test
    fun updateInformationResponseReadsTheServersFieldNames() {
        // The keys use the server's spelling, so the assertions pass only if the model maps
        // UpdateInformation to updateInformation and keeps minSdkVersion as the text "2024.228.0".
        val response = gson.fromJson(
            """{"UpdateInformation":{"id":3,"platform":"Android","minSdkVersion":"2024.228.0","isActive":true},
               "Success":true,"ErrorMessage":""}""",
            GetUpdateInformationResponse::class.java
        )
        assertTrue(response.isSuccessful())
        assertEquals("Android", response.updateInformation!!.platform)
        assertEquals("2024.228.0", response.updateInformation!!.minSdkVersion)
    }

    @Test
    fun updateInformationResponseFailsOnAnErrorMessageOrMissingInformation() {
        // Success true is not enough on its own: the first response fails by its non-empty
        // ErrorMessage "down", the second by having no UpdateInformation at all.
        assertFalse(gson.fromJson("""{"UpdateInformation":{"id":1},"Success":true,"ErrorMessage":"down"}""",
            GetUpdateInformationResponse::class.java).isSuccessful())
        assertFalse(gson.fromJson("""{"Success":true}""", GetUpdateInformationResponse::class.java).isSuccessful())
    }
}
