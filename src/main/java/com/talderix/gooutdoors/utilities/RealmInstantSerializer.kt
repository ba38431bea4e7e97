/*
 * Gson serializer that writes a RealmInstant as the toString text of the Date returned by toDate.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.services.toDate
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import io.realm.kotlin.types.RealmInstant

/**
 * Json serializer for RealmInstant
 */
class RealmInstantSerializer : JsonSerializer<Any?> {
    override fun serialize(
        src: Any?,
        typeOfSrc: java.lang.reflect.Type?,
        context: com.google.gson.JsonSerializationContext?
    ): JsonPrimitive {
        // A null source is not rejected: toDate is skipped, and toString on null produces the text
        // "null".
        val realmInstant: RealmInstant? = src as RealmInstant?
        return JsonPrimitive(
            realmInstant?.toDate().toString()
        )
    }
}
