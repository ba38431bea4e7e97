/*
 * Mutable property reference for CustomerWMAVehicles.customerID; set accepts any Number and
 * narrows it with toInt, so 7L stores 7 and 3.9 stores 3.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CustomerWmaVehiclesCustomerIdRef : MutablePropertyReference1Impl(
    CustomerWMAVehicles::class.java, "customerID", "getCustomerID()I", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CustomerWMAVehicles).customerID
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerWMAVehicles).customerID = (value as Number).toInt()
    }
}
