/*
 * Forwards each value from a collected flow to the listener's geometry editor drag end handler,
 * one call per value.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.GeometryEditorDragEndEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class GeometryEditorDragEndCollector<T>(
  private val scope: CoroutineScope,
  private val listener: DefaultMapViewOnTouchListener
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // A value that is not a GeometryEditorDragEndEvent throws ClassCastException here, which ends
    // the collection.
    val event = value as GeometryEditorDragEndEvent
    listener.onGeometryEditorDragRecognizerEnd(event)
  }
}
