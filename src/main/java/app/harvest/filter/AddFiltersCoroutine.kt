/*
 * Passes the filter list to the dialog's dataManager; HarvestFilterObserver runs this on an IO
 * coroutine.
 */
package app.harvest.filter

import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.SelectedFilter

/**
 * Stores the given e-notch filters.
 */
suspend fun addFilters(
    fragment: HarvestFilterBottomSheetDialog,
    filters : List<SelectedFilter>
) {
    fragment.dataManager.apply {
        addOrUpdateSelectedENotchFilters(filters)
    }
}
