/*
 * A singleton mutable property reference to HardCardCustomer.city, and get and set both cast the
 * receiver, so any other receiver type throws ClassCastException.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HardCardCustomerCityAccessor : MutablePropertyReference1Impl(
    HardCardCustomer::class,
    "city",
    "getCity()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as HardCardCustomer).city
    override fun set(receiver: Any?, value: Any?) { (receiver as HardCardCustomer).city = (value as String) }
}
