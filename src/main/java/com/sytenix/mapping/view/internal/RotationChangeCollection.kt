package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import com.sytenix.mapping.view.RotationChangeEvent

internal class RotationChangeCollection (
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<RotationChangeEvent>,
    private val listener: DefaultMapViewOnTouchListener
)  {

    /**
     * Returns only once the owner's lifecycle is destroyed. Until then, each drop below
     * minActiveState cancels collection, and each return to it restarts collection.
     */
    suspend fun launchAndCollect() {
        /** Collect while the lifecycle is at least in minActiveState and cancel
         * the collection when it drops below it */
        owner.repeatOnLifecycle(state = minActiveState) {
            flow.collect(RotationChangeCollector(this, listener))

        }
    }
}
