/*
 * Asks dataSyncService for the flow of pendingResult under the license lookup worker tag.
 */
package app.license

internal suspend fun LicenseLookupFragment.observeLicenseLookupWorkCoroutine() {
  // LicenseLookup work request
  dataSyncService.getFlow(
    pendingResult,
    "APIWorker_LicenseLookupTag"
  )
}
