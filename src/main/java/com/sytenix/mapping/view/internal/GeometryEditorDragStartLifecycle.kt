package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Convenience function for collecting geometry editor drag start events in
 * the [Lifecycle] of a [LifecycleOwner]. The collection runs while the lifecycle is at least in the
 * [minState] state.
 */
internal suspend fun collectGeometryEditorDragStartsWhenResumed(
  owner: LifecycleOwner,
  minState: Lifecycle.State,
  flow: Flow<*>,
  listener: DefaultMapViewOnTouchListener
) {
  // Starts a fresh collection each time the lifecycle reaches minState and cancels it when it
  // drops below; returns once the lifecycle is destroyed.
  owner.repeatOnLifecycle(minState) {
    collectGeometryEditorDragStarts(
      this,
      flow,
      listener
    )
  }
}
