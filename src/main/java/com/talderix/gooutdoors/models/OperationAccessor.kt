package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

/**
 * Get and set throw ClassCastException unless the receiver is a HardCardVessel.
 */
object OperationAccessor: q_2(HardCardVessel::class.java, "operation", "getOperation()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as HardCardVessel).operation

    override fun set(receiver: Any?, value: Any?) {
        (receiver as HardCardVessel).operation = value as String
    }
}
