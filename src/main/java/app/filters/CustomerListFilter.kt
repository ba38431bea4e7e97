package app.filters

import app.draronex.CustomerMatcher
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.HardCardCustomer

/**
 * Keeps the customers that have a hard card, that is, that appear among customers. kind is the
 * matcher kind, 0 for hard card customers.
 */
class CustomerListFilter(val customers: List<HardCardCustomer>, val kind: Int) : (Customer) -> Boolean {
    override fun invoke(customer: Customer): Boolean =
        customers.any(CustomerMatcher(0, customer))
}
