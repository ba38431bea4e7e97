package com.talderix.gooutdoors.models

/** The half of a GpsCoordinates pair that a coordinate field of a form edits. */
enum class CoordinateAxis {
    LATITUDE,
    LONGITUDE,
}
