package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import com.sytenix.mapping.view.DoubleXY

// Forwards two-pointer taps to the listener while the owner is in the given lifecycle state.
internal class OnLifecycleReadyTwoPointerTap(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<DoubleXY>,
    private val listener: DefaultSceneViewOnTouchListener,
) {

    /**
     * Each return to minActiveState starts a fresh collection, so a cold flow restarts from its
     * beginning.
     */
    suspend fun collect() = owner.repeatOnLifecycle(minActiveState) {
        // The next tap waits until the listener returns.
        flow.collect { xy -> listener.onRecognizerTwoPointerTap(xy) }
    }
}
