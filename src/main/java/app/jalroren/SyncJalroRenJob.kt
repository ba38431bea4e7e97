/*
 * Passes errorLiveData to the sync flow, which the page observes as load states.
 */
package app.jalroren

internal suspend fun syncJalroRenJob(fragment: JalroRenFragment) {
    fragment.dataSyncService
        .getFlow(fragment.viewModel.errorLiveData, "APIWorker_JalroRenSync")
}
