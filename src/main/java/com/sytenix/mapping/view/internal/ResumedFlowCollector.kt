package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each double tap position of the map view's double tap flow to the listener.
 */
internal class ResumedFlowCollector<T>(
  private val scope: CoroutineScope,
  private val listener: DefaultMapViewOnTouchListener
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // Throws if a value is null or not a DoubleXY, ending the collection.
    listener.onRecognizerDoubleTap(value as DoubleXY)
  }
}
