/*
 * Delivers every long-press drag position from the flow to the listener, collecting only while the
 * owner stays at or above the given lifecycle state.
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
internal suspend fun collectLongPressDragAgain(
  owner: LifecycleOwner,
  state: Lifecycle.State,
  flow: Flow<DoubleXY>,
  listener: DefaultMapViewOnTouchListener
) {
  // Each return to the state starts a fresh collect, so a cold flow replays from its start; the
  // call returns only once the owner is destroyed.
  owner.repeatOnLifecycle(state) {
    flow.collect {
      listener.onRecognizerLongPressDrag(it)
    }
  }
}
