/*
 * A mutable property reference for CustomerWMAVehicles.id, which is a nullable Integer on the JVM
 * side according to its signature string.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CustomerWmaVehiclesIdAccessor : MutablePropertyReference1Impl(
    CustomerWMAVehicles::class.java,
    "id",
    "getId()Ljava/lang/Integer;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CustomerWMAVehicles).id
    }


    /**
     * Any Number is narrowed with toInt, so 7L becomes 7, and a null value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerWMAVehicles).id = (value as Number).toInt()
    }
}
