package app.draronex

import app.gamecheck.GameCheck
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.HardCardCustomer

/**
 * Kind 0 compares a HardCardCustomer's customerId and any other kind compares a GameCheck's.
 * Another argument type throws ClassCastException.
 */
class CustomerMatcher(val kind: Int, val customer: Customer) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> (arg as HardCardCustomer).customerId == customer.id
        else -> (arg as GameCheck).customerId == customer.id
    }
}
