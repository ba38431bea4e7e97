/*
 * Reverse geocodes a given location, such as the device's current one.
 */
package app.location

import android.location.Location

internal suspend fun SolarLunarPageFragment.solarLunarUpdateCoroutine(location: Location) {
    reverseGeocode(location)
}
