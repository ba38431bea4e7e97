package app.harvest.filter

import androidx.lifecycle.withStarted

/** Hands the sheet the tag page's view model once it is at least STARTED, waiting for it if needed. */
suspend fun HarvestFilterBottomSheetDialog.waitForLifecycleAndSync(owner: ENotchFragment) {
        // withStarted suspends until STARTED, then runs the block without suspending.
        withStarted { setNotchPageViewModel(owner.viewModel) }
    }
