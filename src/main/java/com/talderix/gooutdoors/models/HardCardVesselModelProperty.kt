/*
 * Mutable property reference for HardCardVessel.model. get reads and set writes the nullable
 * String, and a receiver that is not a HardCardVessel fails the cast.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HardCardVesselModelProperty : MutablePropertyReference1Impl(
    HardCardVessel::class,
    "model",
    "getModel()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HardCardVessel).model
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as HardCardVessel).model = value as String?
    }
}
