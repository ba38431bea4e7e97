/*
 * Refreshes the list by having the view model select its primary user again.
 */
package app.license

class LicenseListRefreshJob(
    private val fragment: LicenseListFragment,
) {
    suspend fun run() {
        val vm = fragment.viewModel
        vm.selectPrimaryUser()
    }
}
