package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// Collects the flow each time the owner reaches the given lifecycle state.
internal class OnLifecycleReadyDoubleTapCollector(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val listener: DefaultSceneViewOnTouchListener,
) {

    /**
     * Returns only when the owner is destroyed.
     */
    suspend fun collect() = owner.repeatOnLifecycle(minActiveState) {
        // The emitter gets this round's scope, which is cancelled whenever the owner drops below
        // minActiveState.
        flow.collect(OnLifecycleReadyDoubleTapEmitter(this, listener))
    }
}
