package com.sytenix.internal.kotlinextensions

import android.util.DisplayMetrics
import kotlin.math.roundToInt

/**
 * Whether this value is less than or equal to [other]. Callers use it to treat zero or negative
 * scales and distances from the core as "not set".
 */
internal infix fun Double.lte(other: Double): Boolean = this <= other

/**
 * Converts this length in density-independent pixels to whole screen pixels for the display
 * described by [displayMetrics], e.g. 10 dp at density 2 gives 20 px.
 */
internal fun Double.dpToPixels(displayMetrics: DisplayMetrics): Int = (this * displayMetrics.density).roundToInt()

/**
 * Converts this length in screen pixels to density-independent pixels for a display of the given
 * [density], e.g. 20 px at density 2 gives 10 dp.
 */
internal fun Int.pixelsToDp(density: Float): Double = this / density.toDouble()
