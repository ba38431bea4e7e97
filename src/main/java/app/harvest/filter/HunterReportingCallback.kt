package app.harvest.filter

/**
 * Observer of the hunter reporting page. kind 0 follows the selected customer, 1 the load status
 * of the reports and 2 the selected hunter; each shows the reports of the selected customer again.
 */
class HunterReportingCallback(
    private val fragment: HunterReportingFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A status other than Available means the reports are still being loaded.
        if (kind == 1 && value != SubmissionState.Available) return
        val viewModel = fragment.viewModel
        viewModel.reportItems.clear()
        viewModel.reports?.let { viewModel.reportItems.addAll(it) }
        viewModel.reportAdapter.notifyDataSetChanged()
    }
}
