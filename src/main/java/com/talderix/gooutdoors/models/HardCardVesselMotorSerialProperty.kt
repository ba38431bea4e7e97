/*
 * Singleton mutable property reference to HardCardVessel.motorSerial, read and written by casting
 * the untyped receiver to HardCardVessel.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HardCardVesselMotorSerialProperty
    : MutablePropertyReference1Impl(HardCardVessel::class, "motorSerial", "getMotorSerial()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as HardCardVessel).motorSerial
    }

    // The String? cast lets null through to the setter.
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HardCardVessel).motorSerial = value as String?
    }
}
