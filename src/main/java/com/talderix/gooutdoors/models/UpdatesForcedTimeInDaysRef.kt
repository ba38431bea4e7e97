/*
 * Reads and writes Updates.forcedTimeInDays through an untyped mutable property reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object UpdatesForcedTimeInDaysRef: MutablePropertyReference1Impl(Updates::class, "forcedTimeInDays", "getForcedTimeInDays()I") {
    override fun get(receiver: Any?): Any? {
        return (receiver as Updates).forcedTimeInDays
    }

    /**
     * Numbers are narrowed with toInt, so 7L or 7.5 both store 7; null throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Updates).forcedTimeInDays = (value as Number).toInt()
    }
}
