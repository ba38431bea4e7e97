package app.filters

import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.HarvestFilterBottomSheetDialogViewModel

/**
 * What the filter rows of the harvest filter sheet share: the sheet's view model, which holds the
 * selected filters.
 */
class FilterSheetState(val sheet: HarvestFilterBottomSheetDialogViewModel)
