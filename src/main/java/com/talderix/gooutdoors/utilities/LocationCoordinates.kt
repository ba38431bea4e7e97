package com.talderix.gooutdoors.utilities

import java.io.Serializable

/**
 * A location the user set by hand, kept as JSON in shared preferences.
 */
data class LocationCoordinates(
    val latitude: Double,
    val longitude: Double
) : Serializable
