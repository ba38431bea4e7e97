/*
 * Mutable property reference for HardCardCustomer.customerId. set converts any Number with toInt,
 * so a Long 42L stores 42 and a Double 2.7 stores 2.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HardCardCustomerCustomerIdProperty : MutablePropertyReference1Impl(
    HardCardCustomer::class,
    "customerId",
    "getCustomerId()I"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HardCardCustomer).customerId
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as HardCardCustomer).customerId = (value as Number).toInt()
    }
}
