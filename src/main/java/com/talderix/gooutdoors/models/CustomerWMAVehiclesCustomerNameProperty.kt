/*
 * Exposes CustomerWMAVehicles.customerName as an untyped mutable property reference, casting the
 * receiver and value on each call.
 */
package com.talderix.gooutdoors.models

internal object CustomerWMAVehiclesCustomerNameProperty :
    kotlin.jvm.internal.MutablePropertyReference1Impl(CustomerWMAVehicles::class, "customerName", "getCustomerName()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as CustomerWMAVehicles).customerName
    }

    /**
     * Casting to non-null String throws on null, so this setter never stores null.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerWMAVehicles).customerName = value as String
    }
}
