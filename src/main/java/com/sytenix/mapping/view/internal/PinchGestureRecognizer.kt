package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.internal.viewextensions.midpoint
import com.sytenix.internal.viewextensions.span
import com.sytenix.mapping.view.InteractionOptions
import com.sytenix.mapping.view.ScaleChangeEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Recognizes a pinch gesture from touch events and generates [ScaleChangeEvent]s when detected
 * touch events represent a pinch gesture.
 *
 * @param currentGestureState [GestureState] which represents the current gestures that the user
 * is performing
 * @property thresholdsAndTimeouts [ThresholdsAndTimeouts] which contains all the computed thresholds
 * and timeouts that are used throughout the other gesture recognizers
 * @property interactionOptions The [InteractionOptions] that decide whether zooming is enabled
 *
 */
internal class PinchGestureRecognizer(
  private val currentGestureState: GestureState,
  private val thresholdsAndTimeouts: ThresholdsAndTimeouts,
  private val interactionOptions: InteractionOptions
): GestureRecognizer {

  // Whether the rotate lock threshold has already been handled during this pinch
  private var hasDisabledRotatationAndFling = false

  // Whether tilt has already been locked out during this pinch
  private var hasDisabledTilt = false

  // The distance between the pointers when the pinch started
  private var initialSpan: Double = 1.0

  // The current distance between the pointers causing the potential pinch
  private var currentSpan: Double = 1.0

  // Whether the ratio of the current span over the initial span lies outside 1.0 plus or minus
  // the given threshold.
  private fun compareToThreshold(threshold: Double): Boolean {
    // If the pinch starts before any second pointer, initialSpan is still 1.0 from reset(), so
    // this division never divides by zero.
    val ratio = currentSpan / initialSpan
    // The bounds are inclusive. With initialSpan 200 and threshold 0.3, the range is 0.7..1.3, so
    // a currentSpan of 260 is still inside and 261 is past it.
    return ratio !in (1.0f - threshold)..(1.0f + threshold)
  }

  //MutableSharedFlow on which pinch scale change events will be emitted
  private val _onScaleChange = MutableSharedFlow<ScaleChangeEvent>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  //A [SharedFlow] that emits [ScaleChangeEvent]s whenever there is a scale change event on the mapview.
  //A [ScaleChangeEvent] is emitted when a user pinches the mapview.
  val onScaleChange: SharedFlow<ScaleChangeEvent> = _onScaleChange

  override fun onTouch(event: MotionEvent) {
    // While pinching is disallowed, only the events that end the gesture are handled
    if (currentGestureState.shouldNotPinch && event.actionMasked != MotionEvent.ACTION_UP &&
      event.actionMasked != MotionEvent.ACTION_CANCEL) {
      return
    }

    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        // Reset the state of various boolean guards on each new down event
        reset()
      }
      MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
        // If the user lifts or adds a second pointer, restart the gesture state.
        initialSpan = event.span(event.midpoint)
        currentSpan = initialSpan
      }
      MotionEvent.ACTION_MOVE -> {
        if (event.pointerCount > 1 && currentGestureState.hasAnyPointerMoved) {
          val newMidpoint = event.midpoint
          val newSpan = event.span(newMidpoint)

          // Go no further while in an erroneous state
          if (initialSpan == 0.0 || newSpan == 0.0 || currentSpan == 0.0) {
            return
          }

          // The threshold comparisons are only evaluated when needed.
          val isPastRotateLockThreshold by lazy { compareToThreshold(thresholdsAndTimeouts.pinchRotateLockThreshold.toDouble()) }
          // Once past the rotate lock threshold, disallow rotation, fling and geometry editor drag.
          if (!hasDisabledRotatationAndFling && isPastRotateLockThreshold) {
            // The threshold counts as handled even when zoom is disabled, so it is not checked
            // again during this pinch.
            if (interactionOptions.isZoomEnabled) {
              currentGestureState.shouldNotRotate = true
              currentGestureState.shouldNotFling = true
              currentGestureState.shouldNotGeometryEditorDrag = true
            }
            hasDisabledRotatationAndFling = true
          }

          // Once past the tilt lock threshold, disallow tilt for the rest of the gesture.
          val isPastTiltLockThreshold by lazy { compareToThreshold(thresholdsAndTimeouts.pinchTiltLockThreshold.toDouble()) }
          if (!hasDisabledTilt && isPastTiltLockThreshold) {
            currentGestureState.shouldNotTilt = true
            hasDisabledTilt = true
          }
          // The scale is relative to the previous move, amplified by 1.3. For example, 100 to 110
          // gives 1.13. The 0.01 floor keeps it positive: 100 to 20 would give -0.04.
          val scale = Math.max((1.0 + 1.3 * ((newSpan / currentSpan) - 1.0)), 0.01)
          // With DROP_OLDEST, tryEmit never suspends or fails. A slow collector misses older
          // events and receives the newest.
          _onScaleChange.tryEmit(ScaleChangeEvent(newMidpoint, scale))
          currentSpan = newSpan
        }
      }
      MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
        // The pinch has ended, reset its state.
        reset()
      }
    }
  }

  // Reset the state of various boolean guards on each new down event
  private fun reset() {
    // The spans reset to 1.0, not 0.0, so the ratio stays defined until POINTER_DOWN measures a
    // real span.
    initialSpan = 1.0
    currentSpan = 1.0
    hasDisabledRotatationAndFling = false
    hasDisabledTilt = false
  }
}
