/*
 * A mutable property reference for GetCustomerDraroNexResponse.customerId, which is a primitive
 * int according to its "I" signature.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object GetCustomerDraroNexResponseCustomerIdAccessor : MutablePropertyReference1Impl(
    GetCustomerDraroNexResponse::class.java,
    "customerId",
    "getCustomerId()I",
    0
) {
    override fun get(receiver: Any?): Any {
        return (receiver as GetCustomerDraroNexResponse).customerId
    }


    /**
     * Any Number is accepted and narrowed with toInt, so a Long 42L sets 42, while null fails the
     * cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GetCustomerDraroNexResponse).customerId = (value as Number).toInt()
    }
}
