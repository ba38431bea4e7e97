package com.sytenix.mapping.view

import com.sytenix.geometry.Point

/**
 * This object provides information about a single tap confirmed event.
 *
 * @property screenCoordinate A double precision x/y coordinate of the location of the tap on the
 *   screen in pixels, where (0, 0) is in the top left corner of the view.
 * @property mapPoint The location of the tap in map space, corresponding to the [screenCoordinate].
 *   May be null if the location did not correspond to a valid map location.
 */
public data class SingleTapConfirmedEvent(val screenCoordinate: DoubleXY, val mapPoint: Point?)
