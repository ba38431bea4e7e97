/*
 * Hands the view model's sync state to the license sync flow.
 */
package app.license

class LicenseSyncFlowCollector(
    private val owner: PageEventData
){
    suspend fun collect() {
        owner.dataSyncService.getFlow(owner.viewModel.syncState, "APIWorker_LicenseSync")
    }
}
