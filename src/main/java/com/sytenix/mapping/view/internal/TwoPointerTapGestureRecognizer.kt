/*
 * Turns one touch sequence at a time into at most one two-pointer tap event. onTouch tracks the
 * peak pointer count from the first down and keeps the midpoint taken when the second pointer
 * lands. On the final lift it emits that midpoint only if the peak was exactly two, the shared
 * GestureState saw no movement, and less than the long press timeout has passed.
 */
package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.internal.viewextensions.midpoint
import com.sytenix.internal.viewextensions.timeSince
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.zero
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Recognizes a two-pointer tap: exactly two pointers go down and up again without moving and
 * before the long press timeout.
 */
internal class TwoPointerTapGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts
) : GestureRecognizer {

    /**
     * A third pointer raises this past 2, so that sequence can no longer count as a tap.
     */
    private var maxPointerCount = 0
    private var downTime = 0L
    private var tapMidpoint = DoubleXY.zero

    private val _onTwoPointerTap =
        MutableSharedFlow<DoubleXY>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Emits the screen midpoint of the two pointers of a two-pointer tap.
     */
    val onTwoPointerTap: SharedFlow<DoubleXY> = _onTwoPointerTap

    override fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                maxPointerCount = 1
                downTime = event.eventTime
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                maxPointerCount = maxOf(maxPointerCount, event.pointerCount)
                if (event.pointerCount == 2) {
                    tapMidpoint = event.midpoint
                }
            }

            MotionEvent.ACTION_CANCEL -> maxPointerCount = 0

            MotionEvent.ACTION_UP -> {
                if (maxPointerCount == 2 && !currentGestureState.hasAnyPointerMoved &&
                    event.timeSince(downTime) < thresholdsAndTimeouts.longPressTimeout
                ) {
                    _onTwoPointerTap.tryEmit(tapMidpoint)
                }
                // This is reset after every final lift, so a later ACTION_UP without a new
                // ACTION_DOWN cannot emit.
                maxPointerCount = 0
            }
        }
    }
}
