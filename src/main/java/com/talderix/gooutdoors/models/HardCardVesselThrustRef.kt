/*
 * Mutable property reference for HardCardVessel.thrust, which holds a nullable String; set accepts
 * null and stores it directly.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object HardCardVesselThrustRef : MutablePropertyReference1Impl(
    HardCardVessel::class.java, "thrust", "getThrust()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HardCardVessel).thrust
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as HardCardVessel).thrust = value as String?
    }
}
