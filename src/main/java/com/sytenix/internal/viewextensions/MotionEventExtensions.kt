package com.sytenix.internal.viewextensions

import android.view.MotionEvent
import com.sytenix.mapping.view.DoubleXY
import kotlin.math.atan2

/**
 * Extensions and helper utilities for [MotionEvent].
 */

/**
 * List of all pointer indices, excluding up pointer on PointerUp.
 */
internal val MotionEvent.pointerIndices: List<Int>
  get() = (0 until pointerCount).toList().run {
    // While ACTION_POINTER_UP is dispatched, the lifting pointer is still in the event. Dropping
    // actionIndex keeps it out of span and midpoint, so they use only the pointers that stay down.
    if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
      filter { it != actionIndex }
    } else this
  }

/**
 * Returns the (x, y) position of the associated pointer.
 * If no pointer is found with the [pointerId], the position from the first pointer will be returned.
 *
 * @param pointerId the pointer id from the motion event
 */
internal fun MotionEvent.posFromId(pointerId: Int): DoubleXY {
  val pointerIndex = findPointerIndex(pointerId)
  // findPointerIndex returns -1 when the id is absent from this event. In that case the first
  // pointer is used instead of passing -1 to getX.
  val pointerIndexNotFound = pointerIndex == -1
  return if (pointerIndexNotFound) {
    DoubleXY(getX(0).toDouble(), getY(0).toDouble())
  } else {
    DoubleXY(getX(pointerIndex).toDouble(), getY(pointerIndex).toDouble())
  }
}

/**
 * Angle in degrees between this [DoubleXY] and some [other]. Normalized to (-180, 180].
 */
internal fun DoubleXY.angleTo(other: DoubleXY): Double =
  Math.toDegrees(atan2(other.y - y, other.x - x))

/**
 * Calculate the span between the center [focusPoint] and all active pointers, using the mean of
 * the absolute deviations of the pointers from the [focusPoint].
 */
internal fun MotionEvent.span(focusPoint: DoubleXY): Double {
  val indices = pointerIndices
  var devSum = DoubleXY(0.0, 0.0)
  indices.forEach { index ->
    devSum += (DoubleXY(getX(index).toDouble(), getY(index).toDouble()) - focusPoint).absoluteValue
  }
  // The mean absolute deviation is taken as a vector length and doubled. Example: pointers (0,0)
  // and (6,8) with focus (3,4) give a mean (3,4) of length 5, so the span is 10, their distance
  // apart.
  return (devSum / indices.size.toDouble()).length() * 2
}

/**
 * Returns the time duration in milliseconds since this MotionEvent was created, compared to that of
 * [previousEvent].
 */
internal fun MotionEvent.timeSince(previousEvent: MotionEvent): Long = timeSince(previousEvent.eventTime)

/**
 * Returns the time duration in milliseconds between [previousEventTimeMs] and the time this
 * MotionEvent was created.
 */
internal fun MotionEvent.timeSince(previousEventTimeMs: Long): Long = eventTime - previousEventTimeMs

/**
 * Convenience property for calculating a [DoubleXY] containing the midpoint of this [List]
 */
internal val List<DoubleXY>.midpoint: DoubleXY
  get() {
    // An empty list yields the origin rather than the NaN that dividing zero sums by zero would
    // give.
    if (size == 0) return DoubleXY(0.0, 0.0)
    if (size == 1) return first()
    val x = sumOf { it.x } / size
    val y = sumOf { it.y } / size
    return DoubleXY(x, y)
  }

/**
 * Convenience property for calculating a [DoubleXY] containing the midpoint of received event.
 */
internal val MotionEvent.midpoint: DoubleXY
  get() = pointerIndices.map { idx -> DoubleXY(getX(idx).toDouble(), getY(idx).toDouble()) }.midpoint

/**
 * Calculate the euclidean distance from the receiving [MotionEvent] to the [other], using the
 * position of the first pointer of each event.
 */
internal fun MotionEvent.distanceTo(other: MotionEvent): Double {
  // The index-free x and y are the coordinates of pointer 0 in each event.
  return DoubleXY(
    other.x.toDouble() - x.toDouble(),
    other.y.toDouble() - y.toDouble()
  ).length()
}
