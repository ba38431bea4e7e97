/*
 * Reads and writes the nullable String address2 of a HardCardCustomer through a singleton property
 * reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to HardCardCustomer.address2
object HardCardCustomerAddress2Property :
    MutablePropertyReference1Impl(HardCardCustomer::class.java, "address2", "getAddress2()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HardCardCustomer).address2
    }

    /**
     * A non-String value throws, and null clears the field.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HardCardCustomer).address2 = value as String?
    }
}
