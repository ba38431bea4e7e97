package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class ResumedFlowCollection<T>(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<T>,
    private val listener: DefaultMapViewOnTouchListener
)  {

    /**
     * Suspends until the owner is destroyed. Collection restarts each time the lifecycle reaches
     * minActiveState, with a fresh collector.
     */
    suspend fun launchAndCollect() {
        /** Collect while the lifecycle is at least in minActiveState and cancel
         * the collection when it drops below it */
        owner.repeatOnLifecycle(state = minActiveState) {
            flow.collect(ResumedFlowCollector(this, listener))

        }
    }
}
