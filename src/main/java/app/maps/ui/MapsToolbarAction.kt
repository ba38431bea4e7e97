/*
 * Sets the maps toolbar's view model selection state to a panel type chosen by the selector when
 * this no-argument function is invoked; if the toolbar has no view model or selection state,
 * nothing is set.
 */
package app.maps.ui

import com.talderix.gooutdoors.modules.arcGIS.maps.views.MapsToolbar

class MapsToolbarAction(
    val toolbar: MapsToolbar,
    // Picks the panel that is opened on the toolbar's view model
    val selector: Int
) : Function0<Unit> {
    override fun invoke() {
        // For example, selector 3 sets Measurement; any value outside 0 to 5, including a negative
        // one, falls through to Art.
        when (selector) {
            0 -> toolbar.viewModel?.selectionState?.setValue(PanelType.Legend)
            1 -> toolbar.viewModel?.selectionState?.setValue(PanelType.Layers)
            2 -> toolbar.viewModel?.selectionState?.setValue(PanelType.BaseMaps)
            3 -> toolbar.viewModel?.selectionState?.setValue(PanelType.Measurement)
            4 -> toolbar.viewModel?.selectionState?.setValue(PanelType.WaypointPin)
            5 -> toolbar.viewModel?.selectionState?.setValue(PanelType.Download)
            else -> toolbar.viewModel?.selectionState?.setValue(PanelType.Art)
        }
    }
}
