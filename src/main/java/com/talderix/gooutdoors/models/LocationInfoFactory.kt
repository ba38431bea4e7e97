/*
 * Builds LocationInfo values either by parsing JSON or from a device location fix. When neither
 * works, it falls back to a LocationInfo with both fields null.
 */
package com.talderix.gooutdoors.models

import android.location.Location
import com.talderix.gooutdoors.MainActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

object LocationInfoFactory {

    /**
     * A null or empty string skips parsing, and a parse exception is recorded to Crashlytics; both
     * cases return the null-filled result.
     */
    fun fromJson(str: String?): LocationInfo {
        try {
            if (!str.isNullOrEmpty()) {
                return Gson().fromJson(str, LocationInfo::class.java)
            }
        } catch (exc: java.lang.Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(exc)
        }
        return LocationInfo(
            null,
            null
        )
    }

    fun newInstance(
        activity: MainActivity?,
        useLegacyGpsLocationOnly: Boolean = true
    ): LocationInfo {
        if (!useLegacyGpsLocationOnly || activity == null) {
            return LocationInfo(
                null,
                null
            )
        }

        val loc: Location? =
            MainActivity.requestLocation(
                3,
                activity,
                false
            )

        // If no fix comes back, loc?.latitude.toString() gives the string "null", not a null
        // value.
        return LocationInfo(
            loc?.latitude.toString(),
            loc?.longitude.toString()
        )
    }
}
