/*
 * Gson serializer that writes a LocalTime as its toString text, for example 14:30 or 14:30:15.
 */
package com.talderix.gooutdoors.utilities

import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import java.time.LocalTime

/**
 * Json serializer for LocalTime
 */
class LocalTimeSerializer : JsonSerializer<Any?> {
    override fun serialize(
        src: Any?,
        typeOfSrc: java.lang.reflect.Type?,
        context: com.google.gson.JsonSerializationContext?
    ): JsonPrimitive {
        // The cast throws ClassCastException when src is not a LocalTime.
        val localTime: LocalTime? = src as LocalTime?
        return JsonPrimitive(localTime?.toString())
    }
}
