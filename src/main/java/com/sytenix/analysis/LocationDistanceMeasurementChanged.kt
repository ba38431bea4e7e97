package com.sytenix.analysis

import com.sytenix.geometry.Distance

/**
 * The distances of a [LocationDistanceMeasurement] after its measurement changed.
 *
 * @property directDistance the direct distance between the start and end locations.
 * @property horizontalDistance the horizontal distance between the start and end locations.
 * @property verticalDistance the vertical distance between the start and end locations.
 */
public data class LocationDistanceMeasurementChanged(
    public val directDistance: Distance,
    public val horizontalDistance: Distance,
    public val verticalDistance: Distance
)
