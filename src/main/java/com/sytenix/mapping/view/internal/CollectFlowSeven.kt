/*
 * Forwards each FlingEvent from the flow to the listener's fling handler, but only while the
 * owner's lifecycle is at least minActiveState.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.FlingEvent
import kotlinx.coroutines.flow.Flow

@Suppress("FunctionName")
internal suspend fun CollectFlowSeven(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<FlingEvent>,
    listener: DefaultMapViewOnTouchListener
) {
    owner.repeatOnLifecycle(minActiveState) {
        // Each restart makes a fresh FlingEventCollector bound to that run's coroutine scope.
        flow.collect(
            FlingEventCollector(this, listener)
        )
    }
}
