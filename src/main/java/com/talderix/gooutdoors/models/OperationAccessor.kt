/*
 * Mutable property reference to HardCardVessel.operation, reading and writing it after casting the
 * untyped receiver.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object OperationAccessor: MutablePropertyReference1Impl(HardCardVessel::class, "operation", "getOperation()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as HardCardVessel).operation

    /**
     * Null or non-String values throw on the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HardCardVessel).operation = value as String
    }
}
