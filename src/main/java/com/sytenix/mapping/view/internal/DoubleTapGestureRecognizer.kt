package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.internal.viewextensions.distanceTo
import com.sytenix.internal.viewextensions.timeSince
import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Recognizes a double tap: two single-pointer taps without movement, the second going down within
 * the double tap timeout of the first going up and near the first.
 */
internal class DoubleTapGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts
) : GestureRecognizer {

    /**
     * The down event of the last completed single tap, or null if the last gesture was not one.
     */
    private var firstTapDown: MotionEvent? = null

    /**
     * The up event of the last completed single tap.
     */
    private var firstTapUp: MotionEvent? = null

    /**
     * True while the current gesture is the second tap of a possible double tap.
     */
    private var isSecondTap = false

    private var isSinglePointer = true

    private val _onDoubleTap =
        MutableSharedFlow<DoubleXY>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Emits the screen position of the second tap of a double tap.
     */
    val onDoubleTap: SharedFlow<DoubleXY> = _onDoubleTap

    private fun reset() {
        firstTapDown = null
        firstTapUp = null
        isSecondTap = false
    }

    override fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isSinglePointer = true
                val down = firstTapDown
                val up = firstTapUp
                isSecondTap = down != null && up != null &&
                        event.timeSince(up) < thresholdsAndTimeouts.doubleTapTimeout &&
                        event.distanceTo(down) < thresholdsAndTimeouts.maxDistanceBetweenDoubleTaps
                if (!isSecondTap) {
                    reset()
                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                isSinglePointer = false
                reset()
            }

            MotionEvent.ACTION_CANCEL -> reset()

            MotionEvent.ACTION_UP -> {
                val downEvent = currentGestureState.lastDownEvent
                val isTap = downEvent != null && isSinglePointer &&
                        !currentGestureState.hasAnyPointerMoved &&
                        event.timeSince(downEvent) < thresholdsAndTimeouts.longPressTimeout
                when {
                    !isTap -> reset()
                    isSecondTap -> {
                        reset()
                        _onDoubleTap.tryEmit(DoubleXY(event.x, event.y))
                    }
                    else -> {
                        // This tap may be the first of a double tap.
                        firstTapDown = downEvent
                        firstTapUp = MotionEvent.obtain(event)
                    }
                }
            }
        }
    }
}
