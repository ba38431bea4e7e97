/*
 * Checks two JSON serializers. One list serializer accepts either a lone value or an array and
 * writes a one-item list as an array. The other writes an Instant as a bare epoch-milliseconds
 * number and reads it back.
 */
package com.sytenix.internal.io

import java.time.Instant
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class SdkJsonSerializersTest {
    private val tags = ListOrSingletonSerializer(String.serializer())

    @Test
    fun aLoneValueReadsAsAOneItemListAndAListStaysAList() {
        assertEquals(listOf("deer"), Json.decodeFromString(tags, "\"deer\""))
        assertEquals(listOf("deer", "turkey"), Json.decodeFromString(tags, "[\"deer\",\"turkey\"]"))
        assertEquals("[\"deer\"]", Json.encodeToString(tags, listOf("deer")))
    }

    @Test
    fun instantsTravelAsEpochMilliseconds() {
        val instant = Instant.parse("2026-11-01T08:30:00.250Z")
        val json = Json.encodeToString(InstantMillisecondsSerializer, instant)
        // Milliseconds keep the .250 fraction, so the decoded instant equals the original exactly.
        assertEquals(instant.toEpochMilli().toString(), json)
        assertEquals(instant, Json.decodeFromString(InstantMillisecondsSerializer, json))
    }
}
