@file:JvmName("DoubleXYKt")

package com.sytenix.mapping.view

import kotlin.math.cos
import kotlin.math.sin

/**
 * Returns a zero-length DoubleXY object (all coordinates set to 0).
 */
public val DoubleXY.Companion.zero: DoubleXY
  get() = DoubleXY(0.0, 0.0)

/**
 * Offsets this vector by [offset] vector and creates a new instance with the new origin.
 *
 * @param offset the new origin of this vector.
 * @return this vector with the new origin.
 * */
public fun DoubleXY.offset(offset: DoubleXY): DoubleXY =
    this + offset

/**
 * Rotates the vector by a specified angle.
 *
 * Rotation is counter-clockwise, with 0 indicating no rotation, pi/2 (90 degrees) indicating
 * a quarter turn, and 2*pi (360 degrees) indicating a full rotation.
 *
 * @param rotateByAngle the angle (in radians) to rotate.
 * @param center point around which to rotate. Defaults to the origin (0, 0).
 * @return this vector rotated by the specified angle.
 * */
public fun DoubleXY.rotate(
    rotateByAngle: Double,
    center: DoubleXY = DoubleXY.zero
): DoubleXY {
  // Shifts the point so that center becomes the origin, because the formula below rotates about
  // (0, 0).
  val centerX = x - center.x
  val centerY = y - center.y

  // This applies the standard 2D rotation matrix. Rotating (1, 0) by pi/2 about the origin gives
  // about (6e-17, 1), since cos(pi/2) is not exactly 0 in floating point.
  val rotatedX = (cos(rotateByAngle) * centerX) - (sin(rotateByAngle) * centerY)
  val rotatedY = (sin(rotateByAngle) * centerX) + (cos(rotateByAngle) * centerY)

  // Shifts the result back by center so it is expressed in the caller's coordinates.
  return DoubleXY(center.x + rotatedX, center.y + rotatedY)
}

/**
 * Convert this DoubleXY to an array.
 *
 * @return the DoubleXY converted to an array.
 * */
public fun DoubleXY.toDoubleArray(): DoubleArray = doubleArrayOf(x, y)
