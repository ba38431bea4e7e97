/*
 * Marks the given customer id as primary through the fragment's data manager.
 */
package app.license

class SetPrimaryUserJob(
    private val fragment: LicenseLookupEmailFragment,
    private val customerId: Int,
) {

    suspend fun run() {
        val dataManager = fragment.dataManager
        dataManager.setPrimaryUser(customerId)
    }
}
