/*
 * Serves as the flow collector for scale change events, handing each emitted event straight to the
 * touch listener.
 */
package com.sytenix.mapping.view.internal

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import com.sytenix.mapping.view.ScaleChangeEvent

// Forwards scale change events to the listener.
internal class OnLifecycleReadyScaleChangeCollector(
    private val scope: CoroutineScope,
    private val listener: DefaultSceneViewOnTouchListener,
) : FlowCollector<ScaleChangeEvent> {

    /**
     * Runs once per event in emission order; the flow waits for this call to return before
     * emitting the next.
     */
    override suspend fun emit(value: ScaleChangeEvent) {
        listener.onRecognizerScaleChange(value)
    }
}
