/*
 * Signals long-press completion to the touch listener for every flow emission, collecting only
 * while the owner's lifecycle is at or above the given state.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Coroutine that collects long press end events.
 */
internal suspend fun collectLongPressEnd(
  owner: LifecycleOwner,
  state: Lifecycle.State,
  flow: Flow<Unit>,
  listener: DefaultMapViewOnTouchListener
) {
  owner.repeatOnLifecycle(state) {
    flow.collect {
      // The emitted Unit carries no data; each emission only marks that a long press ended.
      listener.onRecognizerLongPressEnd()
    }
  }
}
