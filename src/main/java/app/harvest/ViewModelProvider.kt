/*
 * Deferred supplier over an ENotchPageViewModel that picks its result by mode on each invoke.
 */
package app.harvest

import app.adapter.HarvestRecordAdapter
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.ENotchPageViewModel

import kotlin.jvm.functions.Function0

class ViewModelProvider(val viewModel: ENotchPageViewModel, val mode: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        // Mode 0 builds a new adapter per call; other modes return jalroRenDepthInDays, or null if
        // config or its settings are null.
        return when (mode) {
            0 -> HarvestRecordAdapter(viewModel)
            else -> viewModel.config?.goOutdoorsGameCheckSettings?.jalroRenDepthInDays
        }
    }
}
