/*
 * Gives reflective get and set access to HardCardVessel.hull, casting the receiver to
 * HardCardVessel and the value to a nullable String.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object HullPropertyRef : MutablePropertyReference1Impl(HardCardVessel::class, "hull", "getHull()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as HardCardVessel).hull

    override fun set(receiver: Any?, value: Any?) {
        (receiver as HardCardVessel).hull = value as String?
    }
}
