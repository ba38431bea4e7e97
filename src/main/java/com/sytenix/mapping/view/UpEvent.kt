package com.sytenix.mapping.view

import com.sytenix.geometry.Point

/**
 * Contains information about an up event on a [GeoView].
 *
 * @property screenCoordinate the mouse/pointer/finger cursor position in GeoView's screen coordinates
 * @property mapPoint the position in map coordinates, or null
 */
public data class UpEvent(
  val screenCoordinate: DoubleXY,
  val mapPoint: Point?
)
