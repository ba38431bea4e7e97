package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Convenience function for collecting geometry editor drag end events.
 */
internal suspend fun collectGeometryEditorDragEnds(
  scope: CoroutineScope,
  flow: Flow<*>,
  listener: DefaultMapViewOnTouchListener
) {
  // Suspends until the flow completes, so a flow that never completes keeps this call suspended.
  flow.collect(
    GeometryEditorDragEndCollector(
      scope,
      listener
    )
  )
}
