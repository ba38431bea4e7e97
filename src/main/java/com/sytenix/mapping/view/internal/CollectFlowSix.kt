/*
 * Hands every value of an untyped flow to a PanChangeCollector built around the listener, but only
 * while the owner's lifecycle is at least minActiveState.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

@Suppress("FunctionName")
internal suspend fun CollectFlowSix(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<Any?>,
    listener: DefaultMapViewOnTouchListener
) {
    // This call suspends until the owner's lifecycle is destroyed.
    owner.repeatOnLifecycle(minActiveState) {
        flow.collect(
            PanChangeCollector(this, listener)
        )
    }
}
