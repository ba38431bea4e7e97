/*
 * Routes each RotationChangeEvent from a collected flow to the listener's mapViewRotator rather
 * than to a handler on the listener itself.
 */
package com.sytenix.mapping.view.internal

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import com.sytenix.mapping.view.RotationChangeEvent

internal class RotationChangeCollector(
    private val scope: CoroutineScope,
    private val listener: DefaultMapViewOnTouchListener
) : FlowCollector<RotationChangeEvent> {
    override suspend fun emit(value: RotationChangeEvent) {
        listener.mapViewRotator.onRotationChangeEvent(value)
    }
}
