/*
 * Exposes CustomerReservationStorage.customerId as an untyped mutable property reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CustomerReservationStorageCustomerIdRef: MutablePropertyReference1Impl(CustomerReservationStorage::class, "customerId", "getCustomerId()I") {
    override fun get(receiver: Any?): Any? {
        return (receiver as CustomerReservationStorage).customerId
    }

    /**
     * Accepts any Number and narrows it with toInt, so 5L stores 5; null throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerReservationStorage).customerId = (value as Number).toInt()
    }
}
