package com.sytenix.mapping.view

/**
 * Event describing a scale change.
 *
 * @param focusPoint The focus point of the scaling operation.
 * @param scaleFactor The overall scale factor of the scaling operation.
 */
public data class ScaleChangeEvent(
    val focusPoint: DoubleXY,
    val scaleFactor: Double,
)
