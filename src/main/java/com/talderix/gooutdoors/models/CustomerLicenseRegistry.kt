/*
 * Keeps the customer license list and answers lookups against it, by customer ID or as a
 * per-customer map of harvest form IDs.
 */
package com.talderix.gooutdoors.models

class CustomerLicenseRegistry {
    var customerLicenseList: List<CustomerLicense> = ArrayList()
    /**
     * Returns the first license whose customerId matches, so with duplicates the earliest wins;
     * null if none match.
     */
    fun getCustomerLicensesByCID(customerID: Int): CustomerLicense? {
        return customerLicenseList.firstOrNull { it.customerId == customerID }
    }

    fun getCustomersRestrictedHarvestForms(config: Config): Map<Int, List<Int>> {
        // associate keeps the last pair for a repeated customerId, and the filter drops customers
        // whose list is empty.
        return customerLicenseList.associate {
            Pair(
                it.customerId,
                it.getHarvestFormsAccess(config)
            )
        }.filter {
            it.value.isNotEmpty()
        }
    }
}
