package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.GeometryEditorDragEndEvent
import com.sytenix.mapping.view.GeometryEditorDragMoveEvent
import com.sytenix.mapping.view.zero
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Recognizes a single-pointer drag of an element of the geometry being edited. When the pointer
 * first moves, [geometryEditorDragStart] is asked with the down position whether the geometry
 * editor takes the drag; if it does, the drag locks out pan, fling, pinch and rotate for the rest
 * of the gesture.
 */
internal class GeometryEditorDragGestureRecognizer(
    private val currentGestureState: GestureState,
    private val geometryEditorDragStart: (DoubleXY) -> Boolean
) : GestureRecognizer {

    private var isDragging = false
    private var downPosition = DoubleXY.zero

    private val _onDragMove =
        MutableSharedFlow<GeometryEditorDragMoveEvent>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Emits the pointer position on each move of an accepted drag.
     */
    val onDragMove: SharedFlow<GeometryEditorDragMoveEvent> = _onDragMove

    private val _onDragEnd =
        MutableSharedFlow<GeometryEditorDragEndEvent>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Emits the pointer position when an accepted drag ends.
     */
    val onDragEnd: SharedFlow<GeometryEditorDragEndEvent> = _onDragEnd

    private fun lockOtherGestures() {
        currentGestureState.shouldNotPan = true
        currentGestureState.shouldNotFling = true
        currentGestureState.shouldNotPinch = true
        currentGestureState.shouldNotRotate = true
    }

    override fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = false
                downPosition = DoubleXY(event.x, event.y)
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // A second pointer makes this a multi-pointer gesture, which is never a drag.
                if (!isDragging) {
                    currentGestureState.shouldNotGeometryEditorDrag = true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    lockOtherGestures()
                    _onDragMove.tryEmit(GeometryEditorDragMoveEvent(DoubleXY(event.x, event.y)))
                } else if (currentGestureState.hasAnyPointerMoved &&
                    !currentGestureState.shouldNotGeometryEditorDrag
                ) {
                    if (geometryEditorDragStart(downPosition)) {
                        isDragging = true
                        lockOtherGestures()
                        _onDragMove.tryEmit(GeometryEditorDragMoveEvent(DoubleXY(event.x, event.y)))
                    } else {
                        currentGestureState.shouldNotGeometryEditorDrag = true
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    _onDragEnd.tryEmit(GeometryEditorDragEndEvent(DoubleXY(event.x, event.y)))
                }
                isDragging = false
            }

            MotionEvent.ACTION_CANCEL -> {
                isDragging = false
            }
        }
    }
}
