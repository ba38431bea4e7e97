/*
 * Exposes HardCardVessel.type, a String, as an untyped mutable property reference.
 */
package com.talderix.gooutdoors.models

internal object HardCardVesselTypeProperty :
    kotlin.jvm.internal.MutablePropertyReference1Impl(HardCardVessel::class, "type", "getType()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as HardCardVessel).type
    }

    /**
     * A null or non-String value makes this cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HardCardVessel).type = value as String
    }
}
