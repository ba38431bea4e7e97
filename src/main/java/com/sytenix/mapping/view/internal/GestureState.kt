package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.mapping.view.DoubleXY
import kotlin.math.abs

/**
 * Tracks the state of the current gesture, using [thresholdsAndTimeouts] to detect pointer motion.
 */
internal class GestureState(private val thresholdsAndTimeouts: ThresholdsAndTimeouts) {

    /**
     * Becomes true once the distance threshold has been traveled for at least one pointer.
     * This state is reset when the gesture is complete - refer to: [reset].
     */
    var hasAnyPointerMoved = false
        private set

    /**
     * The last down event.
     */
    var lastDownEvent: MotionEvent? = null
        private set

    /**
     * The last up event.
     */
    var lastUpEvent: MotionEvent? = null
        private set

    /**
     * Flag that lets gesture recognizers signal whether flinging should be deactivated after the current gesture:
     * Every [GestureRecognizer] concerned are required to deactivate this regardless of whether the gesture
     * gets recognized, for instance, if it is interrupted.
     * Each gesture recognizer will check if this is set to true if conditions for the gesture are met, filtering out
     * the need to make comparisons and non-relevant logic.
     */
    var shouldNotFling = false

    /**
     * Flag that lets gesture recognizers signal whether rotating should be deactivated after the current gesture:
     * Every [GestureRecognizer] concerned are required to deactivate this regardless of whether the gesture
     * gets recognized, for instance, if it is interrupted.
     * Each gesture recognizer will check if this is set to true if conditions for the gesture are met, filtering out
     * the need to make comparisons and non-relevant logic.
     */
    var shouldNotRotate = false

    /**
     * Flag that lets gesture recognizers signal whether pinching should be deactivated after the current gesture:
     * Every [GestureRecognizer] concerned are required to deactivate this regardless of whether the gesture
     * gets recognized, for instance, if it is interrupted.
     * Each gesture recognizer will check if this is set to true if conditions for the gesture are met, filtering out
     * the need to make comparisons and non-relevant logic.
     */
    var shouldNotPinch = false

    /**
     * Flag that lets gesture recognizers signal whether tilting should be deactivated after the current gesture:
     * Every [GestureRecognizer] concerned are required to deactivate this regardless of whether the gesture
     * gets recognized, for instance, if it is interrupted.
     * Each gesture recognizer will check if this is set to true if conditions for the gesture are met, filtering out
     * the need to make comparisons and non-relevant logic.
     */
    var shouldNotTilt = false

    /**
     * Flag that lets gesture recognizers signal whether panning should be deactivated after the current gesture:
     * Every [GestureRecognizer] concerned are required to deactivate this regardless of whether the gesture
     * gets recognized, for instance, if it is interrupted.
     * Each gesture recognizer will check if this is set to true if conditions for the gesture are met, filtering out
     * the need to make comparisons and non-relevant logic.
     */
    var shouldNotPan = false

    /**
     * Flag that lets gesture recognizers signal a GeometryEditor should not perform a drag operation:
     * Every [GestureRecognizer] concerned are required to deactivate this regardless of whether the gesture
     * gets recognized, for instance, if it is interrupted.
     * Each gesture recognizer will check if this is set to true if conditions for the gesture are met, filtering out
     * the need to make comparisons and non-relevant logic.
     */
    var shouldNotGeometryEditorDrag = false

    /**
     * Checks for whether the current pointer is far enough away from the last down position as to be
     * considered a motion gesture rather than a static gesture.
     */
    private fun checkForMotionGesture(event: MotionEvent) {
        // Copied into a local so the null check below holds even though the property is mutable.
        val downEvent = lastDownEvent
        // Once set, the flag stays true for the rest of the gesture; only reset() on the next
        // ACTION_DOWN or ACTION_CANCEL clears it.
        if (!hasAnyPointerMoved && downEvent != null) {
            hasAnyPointerMoved = isFarFrom(event, downEvent, thresholdsAndTimeouts)
        }
    }

    /**
     * Calculates whether the distance between the current event and down event is more than
     * any distance threshold defined in [ThresholdsAndTimeouts].
     *
     * @param event The current MotionEvent
     * @param downEvent The reference MotionEvent - last down event
     * @param thresholdsAndTimeouts The reference thresholds and timeouts
     */
    private fun isFarFrom(
        event: MotionEvent,
        downEvent: MotionEvent,
        thresholdsAndTimeouts: ThresholdsAndTimeouts
    ): Boolean {
        // positions of the current pointers
        val currentMidpoints =
            (0 until event.pointerCount).map { DoubleXY(event.getX(it), event.getY(it)) }

        // get pointer id
        val currentPointerIds =
            (0 until event.pointerCount).map { event.getPointerId(it) }

        // translate pointerId pairs between current event and down event, i.e. so both contain same pointer
        val downPointerIndices = currentPointerIds.map {
            // Maps each current pointer id to its index in the down event; ids the down event does
            // not contain give -1.
            downEvent.findPointerIndex(it)
        }.filter {
            // Pointers that went down after the stored down event are dropped, so only pointers
            // present in both events are compared.
            it != -1
        }

        // get positions for down event
        val downMidpoints =
            downPointerIndices.map { DoubleXY(downEvent.getX(it), downEvent.getY(it)) }

        // delta between current event and down event
        val differences = currentMidpoints.zip(downMidpoints).map { it.first - it.second }

        // zip stops at the shorter list, so the number of differences never exceeds the number of
        // matched pointers.
        return when {
            // One matched pointer is judged by the overall length of its movement against a single
            // distance threshold.
            differences.size == 1 -> {
                // if we have one pointer...
                // return absolute distance
                differences.first().length() > thresholdsAndTimeouts.singlePointerDistanceThreshold
            }
            // Empty when no current pointer appears in the down event; this never counts as
            // movement.
            differences.isEmpty() -> {
                // if we have no pointers...
                // return false
                false
            }
            else -> {
                // if we have multiple pointers...
                // return true on any pair of xy exceeding dedicated threshold
                differences.any {
                    // Each axis is tested on its own, and one pointer past either limit is enough.
                    // With a width threshold of 10, a delta of (12, 0) counts as moved.
                    abs(it.x) > thresholdsAndTimeouts.multiPointerWidthThreshold
                            || abs(it.y) > thresholdsAndTimeouts.multiPointerHeightThreshold
                }
            }
        }
    }

    /**
     * The stored down and up events are kept, so the next gesture can still measure the time since
     * the last up.
     */
    private fun reset() {
        hasAnyPointerMoved = false
        shouldNotFling = false
        shouldNotRotate = false
        shouldNotPinch = false
        shouldNotTilt = false
        shouldNotPan = false
        shouldNotGeometryEditorDrag = false
    }

    /**
     * Handle the [MotionEvent]s and track gesture states
     */
    fun onTouch(event: MotionEvent) {
        // Movement is always measured from the most recent down or pointer-down event.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                // Only the first pointer starts a new gesture and clears the flags; an extra
                // pointer keeps the flags set earlier in this gesture.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    reset()
                }
                // MotionEvent.obtain makes a copy, because the framework may reuse the event it
                // passed in once dispatch returns.
                lastDownEvent = MotionEvent.obtain(event)
            }
            // A cancelled gesture clears the flags but keeps the stored down and up events.
            MotionEvent.ACTION_CANCEL -> {
                // cancel: reset all gesture flags
                reset()
            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> {
                // A pointer lifting while others stay down also counts as the last up.
                lastUpEvent = MotionEvent.obtain(event)
            }
            MotionEvent.ACTION_MOVE -> {
                // hasAnyPointerMoved is only updated on move events.
                checkForMotionGesture(event)
            }
        }
    }
}
