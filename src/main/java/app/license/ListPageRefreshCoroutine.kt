/*
 * Stores id as the primary user, then has the view model reselect it.
 */
package app.license

suspend fun ListPageRefreshCoroutine(owner: LicenseListFragment, id: Int) {
    owner.dataManager.setPrimaryUser(id)
    owner.viewModel.selectPrimaryUser()
}
