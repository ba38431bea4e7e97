/*
 * Exposes WMAEventsAvailable.customerId, a primitive int, as a mutable property reference through
 * one shared INSTANCE.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

class WMAEventsAvailableCustomerIdProperty2 : MutablePropertyReference1Impl(
    WMAEventsAvailable::class.java,
    "customerId",
    "getCustomerId()I",
    0
) {

    companion object {
        @JvmField
        val INSTANCE = WMAEventsAvailableCustomerIdProperty2()
    }

    override fun get(receiver: Any?): Any? = (receiver as WMAEventsAvailable).customerId

    /**
     * Any Number is accepted and narrowed with toInt. For example, 5L becomes 5 and 3.9 truncates
     * to 3.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as WMAEventsAvailable).customerId = (value as Number).toInt()
    }
}
