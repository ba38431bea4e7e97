package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.internal.viewextensions.timeSince
import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Recognizes the long press gesture: a single pointer is down for a period of time without having
 * moved by a significant distance.
 */
internal class LongPressGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts,
    private val shouldLongPressDrag: () -> Boolean = { false },
    private val checkIfGeometryEditorAccepts: (DoubleXY) -> Boolean = { false },
    private val getCoroutineScope: () -> CoroutineScope
) : GestureRecognizer {

    private var timerJob: Job? = null
    private var waitingState: WaitingState = WaitingState.WAITING_FOR_DOWN

    // With extraBufferCapacity 1 and DROP_OLDEST, tryEmit never suspends or fails; a slow
    // collector only sees the newest value.
    private val _onLongPress =
        MutableSharedFlow<DoubleXY>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * When a long press event has been recognised, this flow will emit a value with the position
     * in screen units.
     */
    val onLongPress: SharedFlow<DoubleXY> = _onLongPress

    private val _onLongPressDrag =
        MutableSharedFlow<DoubleXY>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * When a long press event has been recognised, this flow will emit a value with the position
     * in screen units during a drag.
     */
    val onLongPressDrag: SharedFlow<DoubleXY> = _onLongPressDrag

    private val _onLongPressEnd =
        MutableSharedFlow<Unit>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * When the long press drag event has been completed, this flow will emit a value.
     */
    val onLongPressEnd: SharedFlow<Unit> = _onLongPressEnd

    /**
     * A check of whether the previous gesture is completed and interrupted, to prevent next callback being
     * dispatched prematurely.
     */
    private fun cleanUpFromPreviousGesture() {
        // The timer has either fired or been cancelled while the state still says
        // WAITING_FOR_TIMER. Resetting here lets the next ACTION_DOWN start a fresh timer instead
        // of being treated as an interrupting down.
        if (waitingState == WaitingState.WAITING_FOR_TIMER && !isTimerJobRunning()) {
            this.reset()
        }
    }

    /**
     * Emits the [onLongPress] event.
     *
     * @param screenCoordinate The screen coordinate of the long press event.
     */
    private fun emitLongPress(screenCoordinate: DoubleXY) {
        _onLongPress.tryEmit(screenCoordinate)
    }

    /**
     * Emits the [onLongPressDrag] event.
     *
     * @param screenCoordinate The screen coordinate of the long press drag event.
     */
    private fun emitLongPressDrag(screenCoordinate: DoubleXY) {
        _onLongPressDrag.tryEmit(screenCoordinate)
    }

    /**
     * Emits the [onLongPressEnd] event.
     */
    private fun emitLongPressEnd() {
        _onLongPressEnd.tryEmit(Unit)
    }

    /**
     * Checks if [timerJob] is running
     */
    private fun isTimerJobRunning() = timerJob?.isActive ?: false

    /**
     * Cancels the timer job and resets the waitingState to WAITING_FOR_DOWN
     */
    private fun reset() {
        waitingState = WaitingState.WAITING_FOR_DOWN
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * Handle the [MotionEvent]s and track the long press gesture
     */
    override fun onTouch(event: MotionEvent) {
        // Runs before the event is handled so that ACTION_DOWN sees the up-to-date state.
        cleanUpFromPreviousGesture()
        when (event.actionMasked) {

            MotionEvent.ACTION_MOVE -> {
                // In drag mode every move emits a drag and blocks fling, pinch, rotate and pan for
                // the rest of the gesture.
                if (shouldLongPressDrag()) {
                    emitLongPressDrag(DoubleXY(event.x, event.y))
                    currentGestureState.shouldNotFling = true
                    currentGestureState.shouldNotPinch = true
                    currentGestureState.shouldNotRotate = true
                    currentGestureState.shouldNotPan = true
                } else if (currentGestureState.hasAnyPointerMoved) {
                    // the pointer moved without a long press drag: abort the long press
                    reset()
                }
            }

            // The end signal is sent on every final up, whether or not a long press fired.
            MotionEvent.ACTION_UP -> {
                emitLongPressEnd()
                reset()
            }

            // A second pointer or a cancel means this is not a single-pointer long press.
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                // abort the long press
                reset()
            }

            MotionEvent.ACTION_DOWN -> {
                // handle double tap early
                when (waitingState) {
                    // A down arriving while a timer is still pending cancels that timer, and no
                    // new one is started.
                    WaitingState.WAITING_FOR_TIMER -> {
                        reset()
                    }

                    WaitingState.WAITING_FOR_DOWN -> {
                        // only switch into waiting for timer if not in the midst of a double tap
                        val doubleTapCheck = currentGestureState.lastUpEvent?.let { lastUpEvent ->
                            event.timeSince(lastUpEvent) < thresholdsAndTimeouts.doubleTapTimeout
                        } ?: false

                        // A down within doubleTapTimeout of the last up is left to double tap
                        // handling, and the state stays WAITING_FOR_DOWN.
                        if (doubleTapCheck) {
                            return
                        } else {
                            waitingState = WaitingState.WAITING_FOR_TIMER

                            // get start position and emit after long press timeout elapses
                            val downPos = DoubleXY(event.x, event.y)

                            // Runs on the main thread; exceptions are printed instead of being
                            // passed to the scope.
                            timerJob = getCoroutineScope().launch(
                                Dispatchers.Main.immediate + CoroutineExceptionHandler { _, exception ->
                                    exception.printStackTrace()
                                }
                            ) {
                                // delay is cancellable, so reset() during the wait stops the
                                // emission below.
                                delay(thresholdsAndTimeouts.longPressTimeout)

                                // Acceptance is checked once, at the timeout, using the down
                                // position rather than the current pointer position.
                                if (!checkIfGeometryEditorAccepts(downPos)) {
                                    // prevent a geometry editor drag if the geometry editor does not accept
                                    currentGestureState.shouldNotGeometryEditorDrag = true
                                }

                                // Emits the down position, even if the pointer has since moved by
                                // less than the movement threshold.
                                emitLongPress(downPos)
                            }.apply { start() }
                        }
                    }
                }
            }
        }
    }

    enum class WaitingState {
        WAITING_FOR_DOWN,
        WAITING_FOR_TIMER
    }
}
