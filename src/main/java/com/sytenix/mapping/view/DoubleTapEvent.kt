package com.sytenix.mapping.view

import com.sytenix.geometry.Point

/**
 * DoubleTap event signature
 *
 * @property screenCoordinate The point, in screen coordinates, of the mouse/tap.
 * @property mapPoint The clicked Point in map coordinates.
 */
public data class DoubleTapEvent(val screenCoordinate: DoubleXY, val mapPoint: Point?)
