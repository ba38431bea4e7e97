package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.ScaleChangeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector implementation for ScaleChangeEvent flows that acts as an adapter to bridge
 * between a Flow and a MapViewOnTouchListener. This allows scale change events detected
 * by the gesture recognizer to be forwarded to the [DefaultMapViewOnTouchListener].
 *
 * @property scope CoroutineScope the flow is collected in
 * @property listener Delegate for handling the actual touch event logic
 */
internal class ScaleChangeCollector(
    private val scope: CoroutineScope,
    private val listener: DefaultMapViewOnTouchListener
) : FlowCollector<ScaleChangeEvent> {
    /**
     * Every scale change is forwarded unchanged; the next value is not delivered until this call
     * to onRecognizerScaleChange returns.
     */
    override suspend fun emit(value: ScaleChangeEvent) {
        listener.onRecognizerScaleChange(value)
    }
}
