/*
 * Gives read and write access to Vessel.customerId through a property-reference object.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to Vessel.customerId.
object VesselCustomerIdProperty :
    MutablePropertyReference1Impl(Vessel::class.java, "customerId", "getCustomerId()I", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as Vessel).customerId
    }

    /**
     * Any Number is narrowed by toInt, so 3.9 stores 3.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Vessel).customerId = (value as Number).toInt()
    }
}
