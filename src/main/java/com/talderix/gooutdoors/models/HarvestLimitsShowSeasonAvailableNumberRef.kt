/*
 * Mutable property reference for HarvestLimits.showSeasonAvailableNumber, reading and writing the
 * flag on a receiver cast to HarvestLimits; set throws on a null value.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object HarvestLimitsShowSeasonAvailableNumberRef : MutablePropertyReference1Impl(
    HarvestLimits::class.java, "showSeasonAvailableNumber", "getShowSeasonAvailableNumber()Z", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HarvestLimits).showSeasonAvailableNumber
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestLimits).showSeasonAvailableNumber = value as Boolean
    }
}
