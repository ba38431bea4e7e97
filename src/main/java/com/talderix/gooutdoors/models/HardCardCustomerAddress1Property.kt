/*
 * Gives property-reference access to a HardCardCustomer's nullable String address1, casting the
 * Any receiver on each get and set.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to HardCardCustomer.address1
object HardCardCustomerAddress1Property :
    MutablePropertyReference1Impl(HardCardCustomer::class.java, "address1", "getAddress1()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HardCardCustomer).address1
    }

    /**
     * Null is stored as is.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HardCardCustomer).address1 = value as String?
    }
}
