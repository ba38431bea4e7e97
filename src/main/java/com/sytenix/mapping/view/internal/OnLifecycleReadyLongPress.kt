package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import com.sytenix.mapping.view.DoubleXY

// Forwards long presses to the listener while the owner is in the given lifecycle state.
internal class OnLifecycleReadyLongPress(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<DoubleXY>,
    private val listener: DefaultSceneViewOnTouchListener,
) {

    /**
     * Collection is cancelled below minActiveState, so the listener only receives long presses
     * while the owner is at least in that state.
     */
    suspend fun collect() = owner.repeatOnLifecycle(minActiveState) {
        flow.collect { xy -> listener.onRecognizerLongPress(xy) }
    }
}
