package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Convenience function for collecting single tap events in
 * the [Lifecycle] of a [LifecycleOwner]. The collection runs while the lifecycle is at least in the
 * [minState] state.
 */
internal suspend fun collectSingleTapsWhenResumed(
  owner: LifecycleOwner,
  minState: Lifecycle.State,
  flow: Flow<*>,
  listener: DefaultMapViewOnTouchListener
) {
  // Restarts collection whenever the lifecycle reaches minState and cancels it below that; returns
  // once the lifecycle is destroyed.
  owner.repeatOnLifecycle(minState) {
    collectSingleTaps(
      this,
      flow,
      listener
    )
  }
}
