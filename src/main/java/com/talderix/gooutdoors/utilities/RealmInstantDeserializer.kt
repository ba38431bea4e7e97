/*
 * Gson deserializer that produces a RealmInstant from one of two shapes. A date string is parsed
 * by AppUtils.parseDate and converted with toRealmInstant, and yields null if parsing fails. An
 * object with seconds and nanoSeconds fields always yields an instant, with a missing field read
 * as zero.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.services.toRealmInstant
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import io.realm.kotlin.types.RealmInstant

/**
 * Json deserializer for RealmInstant
 * Used for Date time formats
 */
class RealmInstantDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext?
    ): Any? {
        var realmDate: RealmInstant? = null
        if (json is JsonPrimitive) {
            val dateStr = json.asJsonPrimitive.asString
            if (dateStr != null) {
                val patterns = DateFormatPatterns.datePatterns
                val date = AppUtils.parseDate(dateStr)
                if (date != null) {
                    realmDate = date.toRealmInstant()
                }
            }
        } else {
            // Any non-primitive input must be an object; asJsonObject throws for arrays and JSON
            // null, and nothing here catches it.
            val obj = json.asJsonObject
            val secondsElement = obj.get("seconds")
            val secondsValue: Long? = secondsElement?.asLong

            val nanoSecondsElementInt = obj.get("nanoSeconds")?.asInt

            // Example: {"seconds": 10} gives RealmInstant.from(10, 0), while {"nanoSeconds": 5}
            // gives RealmInstant.from(0, 5).
            val someSecondsValue = secondsValue ?: 0L
            var someNanoSecondsValue: Any? = null
            if (nanoSecondsElementInt != null) {
                someNanoSecondsValue = nanoSecondsElementInt
            }
            var nan = 0
            if (someNanoSecondsValue != null) {
                nan = nanoSecondsElementInt!!
            }

            realmDate =
                RealmInstant.from(someSecondsValue, nan)
        }


        return realmDate
    }
}
