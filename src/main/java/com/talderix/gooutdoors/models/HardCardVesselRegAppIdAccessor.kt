/*
 * A mutable property reference for HardCardVessel.regAppId, which is a primitive int according to
 * its "I" signature.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object HardCardVesselRegAppIdAccessor : MutablePropertyReference1Impl(
    HardCardVessel::class.java,
    "regAppId",
    "getRegAppId()I",
    0
) {
    override fun get(receiver: Any?): Any {
        return (receiver as HardCardVessel).regAppId
    }


    /**
     * Any Number is narrowed with toInt, so 3.9 becomes 3, and null fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HardCardVessel).regAppId = (value as Number).toInt()
    }
}
