/*
 * Suspends until the flow completes or is cancelled, sending each value through a
 * SingleTapCollector to the listener's single tap handler.
 */
package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Convenience function for collecting single tap events.
 */
internal suspend fun collectSingleTaps(
  scope: CoroutineScope,
  flow: Flow<*>,
  listener: DefaultMapViewOnTouchListener
) {
  flow.collect(
    SingleTapCollector(
      scope,
      listener
    )
  )
}
