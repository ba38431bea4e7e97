/*
 * Has the fragment's data manager record the given customer id as the primary user.
 */
package app.license

class SetPrimaryUserSyncJob(
    private val fragment: LicenseLookupEmailFragment,
    private val customerId: Int,
) {

    suspend fun run() {
        val dataManager = fragment.dataManager
        dataManager.setPrimaryUser(customerId)
    }
}
