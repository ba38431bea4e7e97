package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import android.view.VelocityTracker
import com.sytenix.internal.viewextensions.midpoint
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.FlingEvent
import com.sytenix.mapping.view.PanChangeEvent
import com.sytenix.mapping.view.zero
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Recognizes pan and fling gestures.
 */
internal class PanGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts
) : GestureRecognizer {

    /**
     * One tracker is used for the recognizer's whole lifetime and cleared after each gesture.
     */
    private val velocityTracker = VelocityTracker.obtain()
    private var lastMidpoint = DoubleXY.zero
    private var lastVelocityX = 0.0
    private var lastVelocityY = 0.0


    private val _onPanChange =
        MutableSharedFlow<PanChangeEvent>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * When a new pan event has been recognised, this flow will emit a value when the map
     * needs to be panned.
     */
    val onPanChange: SharedFlow<PanChangeEvent> = _onPanChange

    private val _onFling =
        MutableSharedFlow<FlingEvent>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * When a gesture that effects a fling is completed, this flow will emit a value
     * when the map needs to be flinged.
     */
    val onFling: SharedFlow<FlingEvent> = _onFling

    private fun emitPan(motion: DoubleXY) {
        // Suppressed moves still update lastMidpoint, so no stored motion is replayed later.
        if (!currentGestureState.shouldNotPan) {
            _onPanChange.tryEmit(PanChangeEvent(motion))
        }
    }

    private fun handleFling() {
        if (currentGestureState.shouldNotFling) {
            return
        }
        val (velocityX, velocityY) = velocityTracker?.run {
            // 1000 sets the units to pixels per second.
            computeCurrentVelocity(1000) // velocity in pixels/second
            Pair(xVelocity.toDouble(), yVelocity.toDouble())
        } ?: Pair(0.0, 0.0)

        val velocity = DoubleXY(velocityX, velocityY)

        // Compares the overall speed, so a velocity of (300, 400) has a magnitude of 500.
        if (velocity.length() > thresholdsAndTimeouts.flingVelocityThreshold) {
            _onFling.tryEmit(
                FlingEvent(velocity)
            )
        }
    }

    private fun reset() {
        lastVelocityX = 0.0
        lastVelocityY = 0.0
        velocityTracker.clear()
    }


    /**
     * Handle the [MotionEvent]s and track pan and fling gesture
     */
    override fun onTouch(event: MotionEvent) {
        // Added before handling so that ACTION_UP is included in the fling velocity.
        velocityTracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastMidpoint = event.midpoint
            }

            // The midpoint is re-based whenever the pointer count changes. Otherwise a pointer at
            // (100,100) joined by one at (300,100) would show a jump of 100 px.
            MotionEvent.ACTION_POINTER_UP -> {
                // a pointer has lifted while others may still be down:
                // the delta is calculated relative to the new midpoint
                lastMidpoint = event.midpoint
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                lastMidpoint = event.midpoint
            }

            MotionEvent.ACTION_MOVE -> {
                // No pan is emitted until the movement threshold is crossed; the first delta then
                // covers everything since the last midpoint.
                if (currentGestureState.hasAnyPointerMoved) {
                    if (!currentGestureState.shouldNotPan) {
                        // disable geometry editor drag since a pan gesture has started
                        currentGestureState.shouldNotGeometryEditorDrag = true
                    }
                    val midpoint = event.midpoint
                    // For example, moving from (100,100) to (110,95) pans by (10,-5).
                    val motion = midpoint - lastMidpoint
                    lastMidpoint = midpoint

                    emitPan(motion)
                }
            }

            MotionEvent.ACTION_UP -> {
                // Must run before reset(), which clears the velocity tracker.
                handleFling()
                reset()
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture never flings.
                reset()
            }
        }
    }
}
