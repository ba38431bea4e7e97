/*
 * Exposes HuntApplication.orderId as a mutable property reference: set narrows any Number with
 * toInt, so a Long of 4294967297 wraps to 1.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HuntApplicationOrderIdProperty : MutablePropertyReference1Impl(
    HuntApplication::class.java, "orderId", "getOrderId()I", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HuntApplication).orderId
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as HuntApplication).orderId = (value as Number).toInt()
    }
}
