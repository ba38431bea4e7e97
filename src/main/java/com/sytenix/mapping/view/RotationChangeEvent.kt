package com.sytenix.mapping.view

/**
 * Event describing a rotation change.
 *
 * @param deltaSinceLastEvent The delta of the rotation since the last event.
 * @param midpoint The midpoint of the rotation.
 */
public data class RotationChangeEvent(
    val deltaSinceLastEvent: Double,
    val midpoint: DoubleXY,
)
