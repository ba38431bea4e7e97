/*
 * Wraps NotificationRule.hardStop, a Boolean, as a mutable property reference; the getter
 * signature ends in Z, the JVM code for boolean.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HardStopProperty : MutablePropertyReference1Impl(
    NotificationRule::class, "hardStop", "getHardStop()Z"
) {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Any? =
        (receiver as NotificationRule).hardStop
    override fun set(receiver: Any?, value: Any?) {
        (receiver as NotificationRule).hardStop = value as kotlin.Boolean
    }
}
