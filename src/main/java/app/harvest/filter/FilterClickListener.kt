package app.harvest.filter

import android.view.View
import com.talderix.gooutdoors.utilities.AppUtils

/**
 * Click listener of the harvest filter sheet: actions 0 and 1 apply the filters,
 * any other action resets them.
 */
class FilterClickListener(
    private val fragment: HarvestFilterBottomSheetDialog,
    private val action: Int
) : View.OnClickListener  {
    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.viewModel.applyFilters(true)
            1 -> fragment.viewModel.applyFilters(false)
            else -> {
                // Set before clearing, so the update that follows the reset clears this flag
                // instead of dismissing the sheet.
                fragment.isLoaded = true
                fragment.viewModel.selectedValues.clear()
                fragment.viewModel.filtersLiveData.value = emptyList()
                AppUtils.logAnalyticsEvent("user_tag_filter_reset")
            }
        }
    }
}
