package app.license

internal suspend fun CustomerViewBottomSheetDialogFragment.primaryUserRefreshCoroutine() {
  // Set the current customer as primary without a token
  viewModel.customer?.id?.let {
    // Skipped entirely when there is no current customer or id.
    dataManager.setPrimaryUser(it, null)
  }
}
