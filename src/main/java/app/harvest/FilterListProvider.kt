/*
 * Deferred supplier over a harvest filter view model whose mode picks, at invoke time, between the
 * applied filter list and a new FilterSheetState.
 */
package app.harvest

import app.filters.FilterSheetState
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.HarvestFilterBottomSheetDialogViewModel

import kotlin.jvm.functions.Function0

class FilterListProvider(val viewModel: HarvestFilterBottomSheetDialogViewModel, val mode: Int) : Function0<Any?> {

    override fun invoke(): Any {
        return when (mode) {
            // Any null link in the config chain yields an empty list instead of null.
            0 -> viewModel.config?.goOutdoorsGameCheckSettings?.filteringOptions?.getAppliedFilters() ?: emptyList<Any>()
            else -> FilterSheetState(viewModel)
        }
    }
}
