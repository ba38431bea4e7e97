/*
 * Exposes GetCustomerHarvestTagsResponse's customerId as a mutable property reference, so callers
 * can read and write it without knowing the type.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

//
// Schema for GetCustomerHarvestTagsResponse
//

//
// Property 'customerId'
//
public object GetCustomerHarvestTagsResponseCustomerIdProperty : MutablePropertyReference1Impl(
    GetCustomerHarvestTagsResponse::class.java, "customerId", "getCustomerId()I", 0
) {
    public override fun get(receiver: Any?): Any? = (receiver as GetCustomerHarvestTagsResponse).customerId

    /**
     * Any Number is narrowed with toInt, so both an Int and a Long 42 store 42; a null value
     * throws.
     */
    public override fun set(receiver: Any?, value: Any?) {
        (receiver as GetCustomerHarvestTagsResponse).customerId = (value as Number).toInt()
    }
}
