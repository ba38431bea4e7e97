/*
 * Gson deserializer that parses a JSON string as an ISO java.time.LocalTime, such as "14:30" or
 * "14:30:15", and falls back to midnight on failure.
 */
package com.talderix.gooutdoors.utilities

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.time.LocalTime

/**
 * Json deserializer for LocalTime (java package)
 */
class LocalTimeDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext?
    ): LocalTime? {
        return try {
            val time = json.asJsonPrimitive.asString
            if (time != null) {
                // LocalTime.parse expects two-digit fields, so "9:00" throws and ends up as
                // midnight.
                LocalTime.parse(time)
            } else {
                LocalTime.of(0, 0, 0)
            }
        } catch (e: Exception) {
            // Both non-primitive input and parse errors land here and are recorded before midnight
            // is returned.
            val cresp: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
            cresp.recordException(e)
            LocalTime.of(0, 0, 0)
        }
    }
}
