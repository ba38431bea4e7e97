package app.draronex

import app.groupcheckin.GroupCheckInCustomer
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.HardCardCustomer

/**
 * Kind 0 compares a HardCardCustomer's customerId and any other kind compares a GroupCheckInCustomer's.
 * Another argument type throws ClassCastException.
 */
class CustomerMatcher(val kind: Int, val customer: Customer) : (Any?) -> Boolean {
    override fun invoke(arg: Any?): Boolean = when (kind) {
        0 -> (arg as HardCardCustomer).customerId == customer.id
        else -> (arg as GroupCheckInCustomer).customerId == customer.id
    }
}
