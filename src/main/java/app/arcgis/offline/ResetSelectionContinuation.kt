/*
 * Hides the toolbar and returns the selection panel state to NothingSelected.
 */
package app.arcgis.offline

import app.maps.ui.PanelType

class ResetSelectionContinuation(
    private val fragment: OfflineMapFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.hideToolBar(fragment.binding)
        fragment.viewModel.selectionState.value = PanelType.NothingSelected
    }
}
