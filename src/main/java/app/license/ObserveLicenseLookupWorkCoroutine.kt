package app.license

internal suspend fun LicenseLookupFragment.observeLicenseLookupWorkCoroutine() {
  // LicenseLookup work request
  dataSyncService.getFlow(
    viewModel.lifecycleOwner,
    "APIWorker_LicenseLookupTag"
  )
}
