package com.sytenix.mapping.view

import com.sytenix.geometry.Point

/**
 * Event representing the long press.
 */
public data class LongPressEvent(
  val screenCoordinate: DoubleXY,
  val mapPoint: Point?,
)
