/*
 * Singleton mutable property reference to HardCardBase.hardCardType, an Int? whose JVM getter
 * returns Integer; get and set cast the untyped receiver.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HardCardBaseHardCardTypeProperty
    : MutablePropertyReference1Impl(HardCardBase::class, "hardCardType", "getHardCardType()Ljava/lang/Integer;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as HardCardBase).hardCardType
    }

    // Null passes the Int? cast; any other non-Int value throws.
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HardCardBase).hardCardType = value as Int?
    }
}
