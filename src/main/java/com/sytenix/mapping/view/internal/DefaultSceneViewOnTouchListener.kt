package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class DefaultSceneViewOnTouchListener : SceneTouchResponder {

    /**
     * Starts one coroutine per flow, because each collect suspends until cancelled and would block
     * any collector placed after it.
     */
    fun onLifecycleReady(
        owner: LifecycleOwner,
        minActiveState: Lifecycle.State,
        flingFlow: Flow<Unit>,
        singleTapFlow: Flow<DoubleXY>,
        doubleTapFlow: Flow<DoubleXY>
    ) {
        owner.lifecycleScope.launch {
            // Collects only while the lifecycle is at least minActiveState. Collection is
            // cancelled below that state and starts again on return.
            owner.repeatOnLifecycle(minActiveState) {
                flingFlow.collect { onRecognizerFling() }
            }
        }

        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(minActiveState) {
                flingFlow.collect { onRecognizerFling() }
            }
        }

        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(minActiveState) {
                singleTapFlow.collect { onRecognizerSingleTapConfirmed(it) }
            }
        }

        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(minActiveState) {
                doubleTapFlow.collect { onRecognizerDoubleTap(it) }
            }
        }
    }
}
