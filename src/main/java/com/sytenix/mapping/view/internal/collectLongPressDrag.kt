/*
 * Forwards each long-press drag position from the flow to the touch listener, but only while the
 * owner's lifecycle is at least the given state.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.flow.Flow

/**
 * Coroutine that collects long press drag events.
 */
internal suspend fun collectLongPressDrag(
  owner: LifecycleOwner,
  state: Lifecycle.State,
  flow: Flow<DoubleXY>,
  listener: DefaultMapViewOnTouchListener
) {
  // repeatOnLifecycle suspends until the owner is destroyed, cancelling collection when the
  // lifecycle drops below the state and restarting it when the state is reached again.
  owner.repeatOnLifecycle(state) {
    flow.collect {
      listener.onRecognizerLongPressDrag(it)
    }
  }
}
