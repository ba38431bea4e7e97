package com.sytenix.internal.androidextensions

import android.location.LocationManager
import com.sytenix.geometry.Point
import com.sytenix.geometry.SpatialReference
import com.sytenix.location.Location
import com.sytenix.location.SystemLocationDataSource
import java.time.Instant

/**
 * Converts an android.location.Location to an Esri Location.
 *
 * @param lastKnown true if this location is a last known location rather than a new fix.
 * @param currentLastKnownBearing current value of the last known bearing; used when this location has no bearing.
 *
 */
internal fun android.location.Location.toEsriLocation(lastKnown: Boolean, currentLastKnownBearing: Float = 0.0f): Location {
    // With altitude the point is 3D; without it the point is a 2D WGS84 point.
    val pos = if (hasAltitude()) {
        // WGS84 with a vertical coordinate system for the altitude
        Point(longitude, latitude, altitude, SpatialReference(SystemLocationDataSource.WKID_WGS_84, SystemLocationDataSource.WKID_WGS_84_VERTICAL))
    } else {
        Point(longitude, latitude, SpatialReference.wgs84())
    }

    val accuracy = accuracy.toDouble()

    val vertAccuracy = verticalAccuracyMeters.toDouble()
    // This stays 0 and the count key is left out unless the extras report a satellite count.
    var satellites = 0

    val positionSource = mutableMapOf<String, Any>()

    // Only the GPS provider is tagged as GNSS. Other providers get a source only when extras carry
    // networkLocationType "cell", "wifi" or "ble". Any other type leaves the key unset.
    when (provider) {
        LocationManager.GPS_PROVIDER -> positionSource[Location.SourceProperties.Keys.POSITION_SOURCE] =
            Location.SourceProperties.Values.POSITION_SOURCE_GNSS

        else -> extras?.getString("networkLocationType")?.let {
            when (it) {
                "cell" -> positionSource[Location.SourceProperties.Keys.POSITION_SOURCE] =
                    Location.SourceProperties.Values.POSITION_SOURCE_CELL

                "wifi" -> positionSource[Location.SourceProperties.Keys.POSITION_SOURCE] =
                    Location.SourceProperties.Values.POSITION_SOURCE_WIFI

                "ble" -> positionSource[Location.SourceProperties.Keys.POSITION_SOURCE] =
                    Location.SourceProperties.Values.POSITION_SOURCE_BLUETOOTH
            }
        }
    }

    extras?.run {
        // getInt returns 0 when the key is missing, so 0 can't tell a missing count from a real
        // one.
        val s = getInt("satellites")
        // The sentinel default shows whether the key exists, so a real count of 0 is still stored.
        if (getInt("satellites", -123456) != -123456) {
            satellites = s
            positionSource[Location.SourceProperties.Keys.SATELLITE_COUNT] = satellites
        }
    }

    val bearing: Float =
        if (hasBearing()) {
            bearing
        } else {
            // If this Location does not have a Bearing, use the current last known value for the bearing.
            currentLastKnownBearing
        }

    return Location.create(
        pos,
        accuracy,
        vertAccuracy,
        this@toEsriLocation.speed.toDouble(),  // m/s
        bearing.toDouble(),
        lastKnown,
        Instant.ofEpochMilli(time),
        positionSource
    )
}
