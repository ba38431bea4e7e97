/*
 * Property reference to HarvestLimit.limit with a primitive int getter signature; set casts to
 * non-null Int, so null throws.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object HarvestLimitReference : MutablePropertyReference1Impl(
    HarvestLimit::class,
    "limit",
    "getLimit()I"
) {
    override fun get(receiver: Any?): Any? = (receiver as HarvestLimit).limit

    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestLimit).limit = value as Int
    }
}
