/*
 * Mutable property reference for GetCustomerHarvestTagsResponse.customerId. set accepts any Number
 * and narrows it with toInt, so 7L stores 7, 3.9 stores 3 and 4294967297L stores 1.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GetCustomerHarvestTagsResponseCustomerIdProperty2 : MutablePropertyReference1Impl(
    GetCustomerHarvestTagsResponse::class,
    "customerId",
    "getCustomerId()I"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as GetCustomerHarvestTagsResponse).customerId
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as GetCustomerHarvestTagsResponse).customerId = (value as Number).toInt()
    }
}
