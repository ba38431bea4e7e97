/*
 * Singleton mutable property reference to GlobalKeys.solarLunarKey, read and written by casting
 * the untyped receiver to GlobalKeys.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GlobalKeysSolarLunarKeyProperty
    : MutablePropertyReference1Impl(GlobalKeys::class, "solarLunarKey", "getSolarLunarKey()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as GlobalKeys).solarLunarKey
    }

    // Casting to non-null String makes a null value throw.
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GlobalKeys).solarLunarKey = value as String
    }
}
