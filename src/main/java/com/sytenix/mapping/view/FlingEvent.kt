package com.sytenix.mapping.view

/**
 * Fling event signature.
 *
 * @property velocity The velocity of the fling on the screen at the moment the touch was released, in DIPs per second.
 */
public data class FlingEvent(val velocity: DoubleXY)
