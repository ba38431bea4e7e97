package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Convenience function for collecting geometry editor drag start events.
 */
internal suspend fun collectGeometryEditorDragStarts(
  scope: CoroutineScope,
  flow: Flow<*>,
  listener: DefaultMapViewOnTouchListener
) {
  // Suspends until the flow completes, so a flow that never completes keeps this call suspended.
  flow.collect(
    GeometryEditorDragStartCollector(
      scope,
      listener
    )
  )
}
