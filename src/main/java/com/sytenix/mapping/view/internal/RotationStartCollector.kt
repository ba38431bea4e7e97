package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector implementation for rotation start events that acts as an adapter to bridge
 * between a Flow and a MapViewOnTouchListener. This allows rotation start events to be
 * forwarded to the map view rotator of the [DefaultMapViewOnTouchListener].
 *
 * @property scope CoroutineScope the flow is collected in
 * @property listener Delegate for handling the actual touch event logic
 */
internal class RotationStartCollector(
  private val scope: CoroutineScope,
  private val listener: DefaultMapViewOnTouchListener,
) : FlowCollector<Unit> {
  /**
   * The Unit value carries no data; each emission, including back-to-back ones, counts as one
   * rotation start for mapViewRotator.
   */
  override suspend fun emit(value: Unit) {
    listener.mapViewRotator.onRotationStartEvent()
  }
}
