/*
 * Gives generic get and set access to CustomerLicense.customerId through one shared property
 * reference object.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object CustomerLicenseCustomerIdProperty :
    MutablePropertyReference1Impl(CustomerLicense::class.java, "customerId", "getCustomerId()I", 0) {

    override fun get(receiver: Any?): Any? = (receiver as CustomerLicense).customerId

    /**
     * Any Number is accepted and truncated by toInt, so 3.9 stores 3.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerLicense).customerId = (value as Number).toInt()
    }
}
