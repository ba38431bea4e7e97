/*
 * Each DoubleXY that a collected flow emits becomes one two-pointer tap call on the touch
 * listener, in the order received.
 */
package com.sytenix.mapping.view.internal

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import com.sytenix.mapping.view.DoubleXY

internal class DoubleXYCollector(
    private val scope: CoroutineScope,
    private val listener: DefaultMapViewOnTouchListener
) : FlowCollector<DoubleXY> {
    override suspend fun emit(value: DoubleXY) {
      listener.onRecognizerTwoPointerTap(value)
    }

}
