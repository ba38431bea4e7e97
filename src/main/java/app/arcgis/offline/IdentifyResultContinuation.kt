/*
 * Saves the pop-up's edits against the view model's current identify result, doing nothing when
 * there is none.
 */
package app.arcgis.offline

import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment

class IdentifyResultContinuation(
    private val fragment: PopUpFragment
    ) {
        suspend operator fun invoke() {
            fragment.viewModel.identifyResult?.let {
                fragment.saveEdits(it)
            }
        }

}
