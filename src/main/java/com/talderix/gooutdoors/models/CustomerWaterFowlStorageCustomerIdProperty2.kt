/*
 * Gives reflective access to a CustomerWaterFowlStorage's Int customerId, which get returns boxed.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to CustomerWaterFowlStorage.customerId
object CustomerWaterFowlStorageCustomerIdProperty2 :
    MutablePropertyReference1Impl(CustomerWaterFowlStorage::class.java, "customerId", "getCustomerId()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CustomerWaterFowlStorage).customerId
    }

    /**
     * Any Number is accepted and narrowed by toInt; a null value throws because it cannot be cast
     * to Number.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerWaterFowlStorage).customerId = (value as Number).toInt()
    }
}
