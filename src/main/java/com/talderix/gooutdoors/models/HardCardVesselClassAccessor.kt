/*
 * A singleton mutable property reference to HardCardVessel.vesselClass that casts the receiver on
 * each call, and set needs a non-null String value.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HardCardVesselClassAccessor : MutablePropertyReference1Impl(
    HardCardVessel::class,
    "vesselClass",
    "getVesselClass()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as HardCardVessel).vesselClass
    override fun set(receiver: Any?, value: Any?) { (receiver as HardCardVessel).vesselClass = (value as String) }
}
