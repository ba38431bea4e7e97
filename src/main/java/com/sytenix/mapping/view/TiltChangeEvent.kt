package com.sytenix.mapping.view

/**
 * A change of the tilt (pitch) gesture, in degrees since the previous event.
 */
public data class TiltChangeEvent(
    val deltaSinceLastEvent: Double,
)
