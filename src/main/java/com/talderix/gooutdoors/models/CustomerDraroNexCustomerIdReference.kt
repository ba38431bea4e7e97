/*
 * Gives generic property-reference callers get and set access to
 * GetCustomerDraroNexResponse.customerId, where get returns the boxed Int.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Binds GetCustomerDraroNexResponse.customerId. set narrows any Number with toInt, so 12.9
 * becomes 12.
 */
object CustomerDraroNexCustomerIdReference : MutablePropertyReference1Impl(GetCustomerDraroNexResponse::class, "customerId", "getCustomerId()I") {
    override operator fun get(receiver: Any?): Any? = (receiver as GetCustomerDraroNexResponse).customerId
    /**
     * Long values outside Int range wrap instead of failing, so 4294967297L is stored as 1.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as GetCustomerDraroNexResponse).customerId = (value as Number).toInt()
    }
}
