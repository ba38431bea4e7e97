/*
 * Hands an identify result to the owner's popup fragment, and does nothing when no popup fragment
 * is set.
 */
package app.arcgis.offline

import com.sytenix.mapping.view.IdentifyLayerResult

class PopUpDisplayCoroutine(private val owner: OfflineMapFragment, private val result: IdentifyLayerResult) {
    suspend fun run() {
        owner.popUpFragment?.loadPopupDetails(result)
    }
}
