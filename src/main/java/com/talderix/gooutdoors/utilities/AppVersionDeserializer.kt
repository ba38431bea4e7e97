/*
 * Gson deserializer that turns a JSON string primitive into an AppVersionNumber through
 * AppVersionParser.fromString, so that version failures never escape to Gson.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.services.AppVersionNumber
import com.talderix.gooutdoors.services.AppVersionParser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

class AppVersionDeserializer : JsonDeserializer<Any?> {
    /**
     * Non-primitive input returns null; an exception from AppVersionParser.fromString is reported to
     * Crashlytics and also yields null.
     */
    override fun deserialize(json: JsonElement,typeOfT: java.lang.reflect.Type, context: JsonDeserializationContext?): Any? {
        return try {
            var appv: AppVersionNumber? = null
            if (json is JsonPrimitive) {
                // asString on a numeric or boolean primitive also yields its text, so those values
                // reach the parser too.
                appv = json.asString?.let { AppVersionParser.fromString(it) }
            }
            // This return exits deserialize directly; the try expression's own value is used only
            // on the catch path.
            return appv
        } catch (e: Exception) {
            val cresp: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
            cresp.recordException(e)
            null
        }


    }

}
