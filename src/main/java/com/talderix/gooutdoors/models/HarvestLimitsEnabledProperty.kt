/*
 * Exposes HarvestLimits.enabled as a mutable property reference: set casts to a non-null Boolean,
 * so a null value throws rather than being stored.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HarvestLimitsEnabledProperty : MutablePropertyReference1Impl(
    HarvestLimits::class.java, "enabled", "getEnabled()Z", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HarvestLimits).enabled
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestLimits).enabled = value as Boolean
    }
}
