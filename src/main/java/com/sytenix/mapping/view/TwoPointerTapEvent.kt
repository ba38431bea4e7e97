package com.sytenix.mapping.view

import com.sytenix.geometry.Point

/**
 * Contains information about a two-pointer tap on a [GeoView].
 *
 * @property screenMidpoint the midpoint between the first and second tap in GeoView screen coordinates
 * @property mapMidpoint the midpoint between the first and second tap in map coordinates, or null
 */
public data class TwoPointerTapEvent(
  val screenMidpoint: DoubleXY,
  val mapMidpoint: Point?
)
