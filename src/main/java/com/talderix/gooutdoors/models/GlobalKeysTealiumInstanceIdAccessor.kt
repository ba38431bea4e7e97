/*
 * Exposes the instance id string property of GlobalKeys as a mutable property reference, so code
 * holding only INSTANCE can get or set it on any GlobalKeys object.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference that reads and writes GlobalKeys.tealiumInstanceId directly
class `GlobalKeysTealiumInstanceIdAccessor` constructor(): MutablePropertyReference1Impl(GlobalKeys::class, "tealiumInstanceId", "getTealiumInstanceId()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as GlobalKeys).tealiumInstanceId

    /**
     * A null value fails the cast to String.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GlobalKeys).tealiumInstanceId = value as String
    }

    companion object { @JvmField val INSTANCE = `GlobalKeysTealiumInstanceIdAccessor`() }
}
