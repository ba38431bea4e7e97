package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each double tap position of the scene view's double tap flow, the fifth flow collected
 * when its lifecycle is ready, to the listener.
 */
internal class OnLifecycleReadyDoubleTapEmitter(
    private val scope: CoroutineScope,
    private val listener: DefaultSceneViewOnTouchListener,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Throws if a value is null or not a DoubleXY, ending the collection.
        listener.onRecognizerDoubleTap(value as DoubleXY)
    }
}
