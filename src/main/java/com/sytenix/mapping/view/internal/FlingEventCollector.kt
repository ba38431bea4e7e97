package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.FlingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector implementation for FlingEvent flows that acts as an adapter to bridge
 * between a Flow and a MapViewOnTouchListener. This allows fling gesture events detected
 * by the gesture recognizer to be forwarded to the [DefaultMapViewOnTouchListener].
 *
 * @property scope CoroutineScope the flow is collected in
 * @property listener Delegate for handling the actual touch event logic
 */
internal class FlingEventCollector(
    private val scope: CoroutineScope,
    private val listener: DefaultMapViewOnTouchListener
) : FlowCollector<FlingEvent> {
    /**
     * Runs on the collecting coroutine, so events reach onRecognizerFling one at a time in
     * emission order; nothing is buffered, filtered or dropped here.
     */
    override suspend fun emit(value: FlingEvent) {
        listener.onRecognizerFling(value)
    }
}
