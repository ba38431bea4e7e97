package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

/**
 * The descriptor string must match the getter name and return type.
 */
object HardCardCustomerCityAccessor : q_2(
    HardCardCustomer::class.java,
    "city",
    "getCity()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as HardCardCustomer).city
    override fun set(receiver: Any?, value: Any?) { (receiver as HardCardCustomer).city = (value as String) }
}
