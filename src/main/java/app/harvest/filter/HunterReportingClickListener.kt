package app.harvest.filter

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.talderix.gooutdoors.MainActivity
import kotlinx.coroutines.launch

/**
 * Buttons of the hunter reporting page: kind 0 loads the reports again, any other kind leaves the
 * page.
 */
class HunterReportingClickListener(
    private val fragment: HunterReportingFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.lifecycleScope.launch { loadHunterReports(fragment) }
            else -> (fragment.activity as MainActivity).goBack()
        }
    }
}

/** Reads the stored reports into the page's view model and marks them available. */
suspend fun loadHunterReports(fragment: HunterReportingFragment) {
    val viewModel = fragment.viewModel
    viewModel.reports = fragment.dataManager.getCustomerHarvestTags()
    viewModel.reportStatus.value = SubmissionState.Available
}
