package app.harvest.filter

import androidx.lifecycle.withStarted

/** Runs the remote key sync once this fragment is at least STARTED, waiting for it if needed. */
suspend fun ENotchFilterFragment.waitForLifecycleAndSync(owner: ENotchFragment) {
        // withStarted suspends until STARTED, then runs the block without suspending.
        withStarted { syncRemoteKeys(owner.viewModel) }
    }
