package app.harvest.filter

/**
 * Removes the stored e-notch filters.
 */
suspend fun clearFilters(
    fragment: HarvestFilterBottomSheetDialog
) {
    // HarvestFilterObserver launches this on Dispatchers.IO when the filter list is empty.
    fragment.dataManager.apply {
        clearSelectedENotchFilters()
    }
}
