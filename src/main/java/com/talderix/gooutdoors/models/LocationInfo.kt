package com.talderix.gooutdoors.models

import java.io.Serializable

/**
 * Latitude and longitude as text, as the location services report them.
 */
data class LocationInfo(
    val latitude: String?,
    val longitude: String?,
) : Serializable
