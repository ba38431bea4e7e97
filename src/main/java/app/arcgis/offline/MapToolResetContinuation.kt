/*
 * Waits 100 ms without blocking the thread, then hides the pop-up bottom sheet through its
 * behavior's state.
 */
package app.arcgis.offline

import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.delay

class MapToolResetContinuation(
    private val fragment: OfflineMapFragment
) {
    suspend operator fun invoke() {
        delay(100)
        fragment.viewModel.popUpBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
