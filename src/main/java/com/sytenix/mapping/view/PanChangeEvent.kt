package com.sytenix.mapping.view

/**
 * Event describing a pan change.
 *
 * @param motion The motion of the pan.
 */
public data class PanChangeEvent(
    val motion: DoubleXY,
)
