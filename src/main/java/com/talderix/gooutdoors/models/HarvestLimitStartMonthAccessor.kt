/*
 * Reads and writes HarvestLimit.startMonth through a mutable property reference; set casts the
 * value to a non-null Int before assigning it, so null or non-Int input throws.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HarvestLimitStartMonthAccessor : MutablePropertyReference1Impl(
    HarvestLimit::class,
    "startMonth",
    "getStartMonth()I",
) {
    override operator fun get(receiver: Any?): Any = (receiver as HarvestLimit).startMonth

    override operator fun set(receiver: Any?, `value`: Any?) {
        (receiver as HarvestLimit).startMonth = `value` as Int
    }
}
