/*
 * Holds a latitude and longitude as text and moves them between JSON (Gson, keys Latitude and
 * Longitude), Android parcels and Java serialization. validate checks a pair against a
 * FormQuestion and returns the first error message or null. fromJson and newInstance never return
 * null and fall back to GpsCoordinates(null, null) when there is no input or location.
 */
package com.talderix.gooutdoors.models

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.talderix.gooutdoors.MainActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GpsCoordinates(
    @SerializedName("Latitude")
    var latitude: String?,
    @SerializedName("Longitude")
    var longitude: String?
) : Serializable, Parcelable {

    /**
     * Empty only when both fields are null or empty strings; a single filled field makes it
     * non-empty.
     */
    fun isEmpty(): Boolean = longitude.isNullOrEmpty() && latitude.isNullOrEmpty()

    fun toJsonString(): String {
        val gson = Gson()
        return gson.toJson(this)
    }

    override fun toString(): String =
        "Lat: ${if (latitude.isNullOrEmpty()) "N/A" else latitude}\nLong: ${if (longitude.isNullOrEmpty()) "N/A" else longitude}"

    /**
     * Returns null for a valid pair, otherwise the first failing message; digit limits are checked
     * before presence, so a half-filled pair can report a digit error first.
     */
    fun validate(question: FormQuestion): String? {
        // An optional question left empty passes without any further checks.
        if (isEmpty() && !question.isRequired) {
            return null
        }
        //Contains a value in at least one of the textBoxes
        if (!latitude.isNullOrBlank() || !longitude.isNullOrBlank()) {
            if (question.maximumDigits != null) {
                // Digits after the point are the text after the last '.'; with maximumDigits 4,
                // latitude 35.12345 gives 5 and fails, while a null field counts 0 and passes.
                if ((latitude?.split(".")?.last()?.length?.toLong() ?: 0L) > question.maximumDigits!!) {
                    return "Too many digits after the decimal point in the 'Latitude' field.  Max Digits = ${question.maximumDigits}"
                }
                if ((longitude?.split(".")?.last()?.length?.toLong() ?: 0L) > question.maximumDigits!!) {
                    return "Too many digits after the decimal point on the 'Longitude' field.   Max Digits = ${question.maximumDigits}"
                }
            }
            if (question.minimumDigits != null) {
                // A null field counts as Long.MAX_VALUE so it never fails the minimum; longitude
                // is checked before latitude here.
                if ((longitude?.split(".")?.last()?.length?.toLong() ?: Long.MAX_VALUE) < question.minimumDigits!!) {
                    return "Too few digits after the decimal point on the 'Longitude' field.   Min Digits = ${question.minimumDigits}"
                }
                if ((latitude?.split(".")?.last()?.length?.toLong() ?: Long.MAX_VALUE) < question.minimumDigits!!) {
                    return "Too few digits after the decimal point on the 'Latitude' field.   Min Digits = ${question.minimumDigits}"
                }
                // A value with no '.' fails whenever a minimum is set, even if its whole length
                // passed above, e.g. 35 with minimumDigits 1.
                if (latitude?.contains(".") == false) {
                    return "Too few digits after the decimal point on the 'Latitude' field.   Min Digits = ${question.minimumDigits}"
                }
                if (longitude?.contains(".") == false) {
                    return "Too few digits after the decimal point on the 'Longitude' field.   Min Digits = ${question.minimumDigits}"
                }
            }
        }
        // Required questions reach here even when empty, and both fields missing give one combined
        // message.
        if (isEmpty()) {
            return "Please enter a value for 'Longitude' & for 'Latitude'"
        }
        if (longitude.isNullOrEmpty()) {
            return "Please enter a value for 'Longitude'"
        }
        if (latitude.isNullOrEmpty()) {
            return "Please enter a value for 'Latitude'"
        }
        return null
    }

    /**
     * Latitude is written before longitude, and the creator must read them back in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(latitude)
        parcel.writeString(longitude)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GpsCoordinates> = GpsCoordinatesCreator()

        /**
         * Never throws: null, empty or unparsable input gives GpsCoordinates(null, null), and parse
         * errors go to Crashlytics.
         */
        fun fromJson(str: String?): GpsCoordinates {
            try {
                if (!str.isNullOrEmpty()) {
                    return Gson().fromJson(str, GpsCoordinates::class.java)
                }
            } catch (exc: java.lang.Exception) {
                FirebaseCrashlytics.getInstance().recordException(exc)
            }
            return GpsCoordinates(null, null)
        }

        /**
         * The device's current location, or empty coordinates when legacy GPS is not used or there
         * is no activity.
         */
        fun newInstance(activity: MainActivity?, useLegacyGpsLocationOnly: Boolean = true): GpsCoordinates {
            if (!useLegacyGpsLocationOnly || activity == null) {
                return GpsCoordinates(null, null)
            }
            val loc: Location? = MainActivity.requestLocation(3, activity, false)
            // A null location gives null for both fields.
            return GpsCoordinates(loc?.latitude?.toString(), loc?.longitude?.toString())
        }
    }
}
