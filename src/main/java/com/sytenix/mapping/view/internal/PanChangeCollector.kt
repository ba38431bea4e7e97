/*
 * Turns each emitted value into a pan-change callback by casting it to PanChangeEvent and passing
 * it to the touch listener's pan handler.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.PanChangeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class PanChangeCollector<T : Any?>(
  private val scope: CoroutineScope,
  private val listener: DefaultMapViewOnTouchListener
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    listener.onRecognizerPanChange(value as PanChangeEvent)
  }
}
