/*
 * Passes every GeometryEditorDragMoveEvent that a collected flow emits to the touch listener's
 * drag-move handler, in emission order.
 */
package com.sytenix.mapping.view.internal

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import com.sytenix.mapping.view.GeometryEditorDragMoveEvent

internal class GeometryEditorDragMoveCollector(
    private val scope: CoroutineScope,
    private val listener: DefaultMapViewOnTouchListener
) : FlowCollector<GeometryEditorDragMoveEvent> {
    override suspend fun emit(value: GeometryEditorDragMoveEvent) {
        // Each event is handled before the collector accepts the next one.
        listener.onGeometryEditorDragRecognizerMove(value)
    }

}
