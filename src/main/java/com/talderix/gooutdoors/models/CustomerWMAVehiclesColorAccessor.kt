/*
 * Gives untyped callers read and write access to CustomerWMAVehicles.color through the INSTANCE
 * singleton.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference that reads and writes CustomerWMAVehicles.color directly
class `CustomerWMAVehiclesColorAccessor` constructor(): MutablePropertyReference1Impl(CustomerWMAVehicles::class, "color", "getColor()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as CustomerWMAVehicles).color

    /**
     * The cast is to a non-null String, so a null value throws instead of being stored.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerWMAVehicles).color = value as String
    }

    companion object { @JvmField val INSTANCE = `CustomerWMAVehiclesColorAccessor`() }
}
