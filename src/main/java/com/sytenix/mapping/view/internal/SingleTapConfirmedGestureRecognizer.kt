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
 * Recognizes a single tap that is not the first tap of a double tap: one pointer goes down and up
 * without moving and before the long press timeout, and no second down follows within the double
 * tap timeout.
 */
internal class SingleTapConfirmedGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts,
    private val getCoroutineScope: () -> CoroutineScope
) : GestureRecognizer {

    private var timerJob: Job? = null

    /**
     * False once a second pointer has gone down during the current gesture.
     */
    private var isSinglePointer = true

    /**
     * True while the current gesture is the second tap of a double tap, which confirms no single
     * tap.
     */
    private var isSecondTap = false

    private val _onSingleTapConfirmed =
        MutableSharedFlow<DoubleXY>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Emits the screen position of a confirmed single tap.
     */
    val onSingleTapConfirmed: SharedFlow<DoubleXY> = _onSingleTapConfirmed

    override fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A down while the timer runs makes the pending tap the first tap of a double tap.
                isSecondTap = timerJob?.isActive == true
                timerJob?.cancel()
                timerJob = null
                isSinglePointer = true
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                isSinglePointer = false
            }

            MotionEvent.ACTION_CANCEL -> {
                timerJob?.cancel()
                timerJob = null
            }

            MotionEvent.ACTION_UP -> {
                val downEvent = currentGestureState.lastDownEvent ?: return
                val isTap = isSinglePointer && !isSecondTap && !currentGestureState.hasAnyPointerMoved &&
                        event.timeSince(downEvent) < thresholdsAndTimeouts.longPressTimeout
                if (isTap) {
                    val position = DoubleXY(event.x, event.y)
                    timerJob = getCoroutineScope().launch(
                        Dispatchers.Main.immediate + CoroutineExceptionHandler { _, exception ->
                            exception.printStackTrace()
                        }
                    ) {
                        delay(thresholdsAndTimeouts.doubleTapTimeout)
                        _onSingleTapConfirmed.tryEmit(position)
                    }
                }
            }
        }
    }
}
