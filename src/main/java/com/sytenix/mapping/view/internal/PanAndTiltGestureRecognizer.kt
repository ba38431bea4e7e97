package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import android.view.VelocityTracker
import com.sytenix.internal.viewextensions.midpoint
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.PanChangeEvent
import com.sytenix.mapping.view.TiltChangeEvent
import com.sytenix.mapping.view.zero
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlin.math.abs

/**
 * Recognizes the pan, fling and tilt gestures of a scene view. One pointer pans and flings; two
 * pointers moving up or down together tilt the camera.
 */
internal class PanAndTiltGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts
) : GestureRecognizer {

    private val velocityTracker = VelocityTracker.obtain()
    private var lastMidpoint = DoubleXY.zero
    private var isTilting = false

    private val _onPanChange =
        MutableSharedFlow<PanChangeEvent>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Emits the screen motion of each single-pointer pan step.
     */
    val onPanChange: SharedFlow<PanChangeEvent> = _onPanChange

    private val _onTiltChange =
        MutableSharedFlow<TiltChangeEvent>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Emits the tilt change, in degrees, of each two-pointer tilt step.
     */
    val onTiltChange: SharedFlow<TiltChangeEvent> = _onTiltChange

    private val _onFling =
        MutableSharedFlow<Unit>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Emits when a pan ends fast enough to fling.
     */
    val onFling: SharedFlow<Unit> = _onFling

    /**
     * Whether a two-pointer step of [motion] reads as a tilt: the midpoint moves mostly vertically
     * and by more than the tilt amount threshold. Pinch and rotate lock tilt out on their own.
     */
    private fun isTiltMove(motion: DoubleXY): Boolean =
        abs(motion.y) > thresholdsAndTimeouts.tiltAmountThreshold && abs(motion.y) > abs(motion.x)

    override fun onTouch(event: MotionEvent) {
        velocityTracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastMidpoint = event.midpoint
                isTilting = false
            }

            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                lastMidpoint = event.midpoint
            }

            MotionEvent.ACTION_MOVE -> {
                val midpoint = event.midpoint
                val motion = midpoint - lastMidpoint
                lastMidpoint = midpoint
                if (!currentGestureState.hasAnyPointerMoved) return
                if (event.pointerCount == 2 && !currentGestureState.shouldNotTilt &&
                    (isTilting || isTiltMove(motion))
                ) {
                    if (!isTilting) {
                        isTilting = true
                        currentGestureState.shouldNotPinch = true
                        currentGestureState.shouldNotRotate = true
                        currentGestureState.shouldNotFling = true
                    }
                    _onTiltChange.tryEmit(TiltChangeEvent(motion.y / thresholdsAndTimeouts.tiltScaleFactor))
                } else if (event.pointerCount == 1 && !isTilting && !currentGestureState.shouldNotPan) {
                    _onPanChange.tryEmit(PanChangeEvent(motion))
                }
            }

            MotionEvent.ACTION_UP -> {
                if (!isTilting && !currentGestureState.shouldNotFling) {
                    velocityTracker.computeCurrentVelocity(1000)
                    val velocity = DoubleXY(velocityTracker.xVelocity.toDouble(), velocityTracker.yVelocity.toDouble())
                    if (velocity.length() > thresholdsAndTimeouts.flingVelocityThreshold) {
                        _onFling.tryEmit(Unit)
                    }
                }
                isTilting = false
                velocityTracker.clear()
            }

            MotionEvent.ACTION_CANCEL -> {
                isTilting = false
                velocityTracker.clear()
            }
        }
    }
}
