package com.sytenix.mapping.view

import com.sytenix.geometry.Point

/**
 * Down event signature
 *
 * @property screenCoordinate The point, in screen coordinates, where the mouse or screen was first tapped or clicked.
 * @property mapPoint The clicked Point in map coordinates.
 */
public data class DownEvent(val screenCoordinate: DoubleXY, val mapPoint: Point?)
