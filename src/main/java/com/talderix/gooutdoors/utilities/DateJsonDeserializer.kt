/*
 * Gson deserializer that converts a JSON string into a java.util.Date by handing it to
 * AppUtils.parseDate and returning whatever that yields.
 */
package com.talderix.gooutdoors.utilities

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.util.Date

/**
 * Json deserializer for Date
 */
class DateJsonDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext?
    ): Any? {
        var realmDate: Date? = null
        // Input must be a JSON primitive; asJsonPrimitive throws for objects and arrays, and no
        // handler here catches it.
        val dateStr = json.asJsonPrimitive.asString
        if (dateStr != null) {
            val patterns = DateFormatPatterns.datePatterns
            realmDate = AppUtils.parseDate(dateStr)
        } else {
            val cresp: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
            val exc =
                Exception("Date format not found for ${json.asJsonPrimitive.asString}")
            cresp.recordException(exc)
        }
        // Null whenever AppUtils.parseDate could not produce a date.
        return realmDate
    }
}
