/*
 * Fetches the sync flow for pendingResult under the license lookup tag.
 */
package app.license

suspend fun ObserveSyncFlowCoroutine(owner: LicenseLookupFragment)  {
    owner.dataSyncService.getFlow(owner.pendingResult, "APIWorker_LicenseLookupTag")
}
