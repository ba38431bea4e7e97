package app.license

/** Loads a customer by id and stores it on the license list fragment. */
class LoadCustomerJob(
    private val fragment: LicenseListFragment,
    private val customerId: Int,
) {

    /**
     * A null result clears the fragment's customer.
     */
    suspend fun run() {
        fragment.customer = fragment.dataManager.getCustomerByID(customerId)
    }
}
