/*
 * A mutable property reference for HardCardBase.vessel, which holds a HardCardVessel.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object HardCardBaseVesselAccessor : MutablePropertyReference1Impl(
    HardCardBase::class.java,
    "vessel",
    "getVessel()Lcom/talderix/gooutdoors/models/HardCardVessel;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HardCardBase).vessel
    }


    /**
     * A value of another type throws ClassCastException, and null fails the !! check.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HardCardBase).vessel = (value as HardCardVessel?)!!
    }
}
