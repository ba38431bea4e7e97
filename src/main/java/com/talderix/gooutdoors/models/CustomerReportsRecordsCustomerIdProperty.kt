/*
 * A singleton mutable property reference giving untyped get and set access to the customerId of a
 * CustomerReportsRecords.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

class CustomerReportsRecordsCustomerIdProperty : MutablePropertyReference1Impl(CustomerReportsRecords::class, "customerId", "getCustomerId()I") {
    override fun get(receiver: Any?): Any? {
        return (receiver as CustomerReportsRecords).customerId
    }

    /**
     * Any Number is accepted and narrowed with toInt(), so 3.9 stores 3; a null or non-number
     * value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerReportsRecords).customerId = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = CustomerReportsRecordsCustomerIdProperty()
    }
}
