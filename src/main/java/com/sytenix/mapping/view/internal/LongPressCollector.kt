/*
 * Forwards each value from a collected flow to the listener's long press handler as a DoubleXY
 * point.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class LongPressCollector<T>(
  private val scope: CoroutineScope,
  private val listener: DefaultMapViewOnTouchListener
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // A value that is not a DoubleXY throws ClassCastException, which propagates out of collect.
    val xy = value as DoubleXY
    listener.onRecognizerLongPress(xy)
  }
}
