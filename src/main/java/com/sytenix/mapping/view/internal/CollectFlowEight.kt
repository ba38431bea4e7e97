/*
 * Forwards each ScaleChangeEvent from the flow to the listener's scale-change handler, but only
 * while the owner's lifecycle is at least minActiveState.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.ScaleChangeEvent
import kotlinx.coroutines.flow.Flow

@Suppress("FunctionName")
internal suspend fun CollectFlowEight(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<ScaleChangeEvent>,
    listener: DefaultMapViewOnTouchListener
) {
    // Collection is cancelled when the lifecycle drops below that state and restarts when it
    // returns, with a new collector each time.
    owner.repeatOnLifecycle(minActiveState) {
        flow.collect(
            ScaleChangeCollector(this, listener)
        )
    }
}
