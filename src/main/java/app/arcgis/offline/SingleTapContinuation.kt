/*
 * Identifies what lies at a confirmed tap's screen coordinate and opens its pop-up, but only when
 * enabled is true.
 */
package app.arcgis.offline

import com.sytenix.mapping.view.SingleTapConfirmedEvent

class SingleTapContinuation(
    private val enabled: Boolean,
    private val fragment: OfflineMapFragment,
    private val event: SingleTapConfirmedEvent
) {
    suspend operator fun invoke() {
        if(enabled) {
            fragment.identifyAndOpenPopup(event.screenCoordinate)
        }
    }
}
