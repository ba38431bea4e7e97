package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import com.sytenix.mapping.view.DoubleXY

internal class DoubleXYCollection (
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<DoubleXY>  ,
    private val listener : DefaultMapViewOnTouchListener
)  {

    /**
     * Runs until the owner is destroyed. A new DoubleXYCollector is created for every restart,
     * tied to that run's scope.
     */
    suspend fun launchAndCollect() {
        /** Collect while the lifecycle is at least in minActiveState and cancel
         * the collection when it drops below it */
        owner.repeatOnLifecycle(state = minActiveState) {
            flow.collect(
                DoubleXYCollector(this, listener)
            )
        }
    }

}
