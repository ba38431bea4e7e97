/*
 * Stores key as the primary user, then has the view model reselect it.
 */
package app.license

suspend fun ListPageRefreshCoroutineAlt(owner: LicenseListFragment,key: Int) {
    owner.dataManager.setPrimaryUser(key)
    owner.viewModel.selectPrimaryUser()
}
