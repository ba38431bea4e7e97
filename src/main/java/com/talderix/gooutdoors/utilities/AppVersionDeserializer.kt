package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.services.AppVersion2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

class AppVersionDeserializer : JsonDeserializer {
    /**
     * Non-primitive input returns null; an exception from AppVersion2.fromString is reported to
     * Crashlytics and also yields null.
     */
    override fun a(json: JsonElement, context: JsonDeserializationContext?): Any? {
        return try {
            var appv: AppVersion2? = null
            if (json is JsonPrimitive) {
                appv = json.asString?.let { AppVersion2.fromString(it) }
            }
            return appv
        } catch (e: Exception) {
            val cresp: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
            cresp.recordException(e)
            null
        }


    }

}
