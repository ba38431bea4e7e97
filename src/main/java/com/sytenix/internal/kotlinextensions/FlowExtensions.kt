/*
 * Collects a flow only while its lifecycle owner is at least in the given state (resumed by
 * default), running inside the owner's lifecycle scope.
 */
package com.sytenix.internal.kotlinextensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Launches a coroutine in a [LifecycleOwner]'s lifecycle scope, and starts collecting the flow.
 */
internal fun <T> Flow<T>.launchAndCollectIn(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.RESUMED,
    action: suspend CoroutineScope.(T) -> Unit,
): Job = owner.lifecycleScope.launch {
    // repeatOnLifecycle cancels collection when the owner drops below the state and starts a fresh
    // collect each time it re-enters.
    owner.repeatOnLifecycle(minActiveState) { collect { action(this, it) } }
}
