package com.sytenix.mapping.view.internal

import android.content.Context
import android.view.ViewConfiguration

/**
 * Configuration for thresholds and timeout values pertaining to various gestures, partly
 * adjusted according to the size and density of the device
 *
 * @property pinchRotateLockThreshold How far the ratio of the current span to the initial span
 * may move away from 1.0 during a pinch before rotation, fling and geometry editor drag are
 * locked out.
 * @property pinchTiltLockThreshold A threshold similar to [pinchRotateLockThreshold]; crossing it
 * during a pinch locks out tilt.
 * @property multiPointerHeightThreshold A height threshold for gestures with multiple pointers,
 * in pixels.
 * @property multiPointerWidthThreshold A width threshold for gestures with multiple pointers,
 * in pixels.
 * @property singlePointerDistanceThreshold The amount of pixels a single pointer must move
 * before it counts as moving.
 * @property maxDistanceBetweenDoubleTaps The maximum distance in pixels between the taps of a
 * double tap.
 * @property longPressTimeout The amount of time in ms until a press counts as a long press.
 * @property doubleTapTimeout The maximum amount of time in ms between the taps of a double tap.
 * @property flingVelocityThreshold The velocity threshold in pixels/second for fling gestures.
 * @property tiltScaleFactor A scale factor applied during tilt gestures.
 * @property tiltRegionThreshold A threshold for the region of the screen used by tilt gestures.
 * @property tiltAmountThreshold A threshold for the amount of movement used by tilt gestures.
 * @property minRotationRange The range of rotation from the initial pointer angle within which
 * a rotate gesture is not yet recognized.
 */
internal data class ThresholdsAndTimeouts(
  val pinchRotateLockThreshold: Float,
  val pinchTiltLockThreshold: Float,
  val multiPointerHeightThreshold: Float,
  val multiPointerWidthThreshold: Float,
  val singlePointerDistanceThreshold: Int,
  val maxDistanceBetweenDoubleTaps: Int,
  val longPressTimeout: Long,
  val doubleTapTimeout: Long,
  val flingVelocityThreshold: Float,
  val tiltScaleFactor: Float,
  val tiltRegionThreshold: Float,
  val tiltAmountThreshold: Float,
  val minRotationRange: Float = 10F
) {
  companion object {
    /**
     * minRotationRange is not passed here, so its default of 10 applies.
     */
    fun fromContext(context: Context): ThresholdsAndTimeouts {
      val metrics = context.resources.displayMetrics
      val configuration = ViewConfiguration.get(context)
      // Multi-pointer thresholds as 1% of the screen height and width
      val currentSpanThreshold = metrics.heightPixels.toFloat() * 0.01f
      val pinchRotateLockHeightThreshold = metrics.widthPixels.toFloat() * 0.01f
      val density = metrics.density
      // The pinch thresholds are ratios of span change. Tilt is locked after a 5% change and
      // rotation after 30%, so tilt locks first. With density 2.75, the fling threshold is 1650
      // px/s.
      return ThresholdsAndTimeouts(
        pinchRotateLockThreshold = 0.3F,
        pinchTiltLockThreshold = 0.05F,
        multiPointerHeightThreshold = currentSpanThreshold,
        multiPointerWidthThreshold = pinchRotateLockHeightThreshold,
        // Platform provided thresholds for tap gestures
        singlePointerDistanceThreshold = configuration.scaledTouchSlop,
        maxDistanceBetweenDoubleTaps = configuration.scaledDoubleTapSlop,
        longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong(),
        doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout().toLong(),
        // Fling threshold scaled by density
        flingVelocityThreshold = 150 * 4 * density,
        // Thresholds used for tilt gestures
        tiltScaleFactor = 4.0f * density,
        tiltRegionThreshold = 2 * 20f,
        tiltAmountThreshold = 2.0f
      )
    }
  }
}
