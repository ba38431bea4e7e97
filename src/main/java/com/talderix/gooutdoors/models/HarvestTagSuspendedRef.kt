/*
 * Mutable property reference for HarvestTag.isSuspended, a nullable Boolean, so set accepts true,
 * false or null and get can return any of the three.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object HarvestTagSuspendedRef : MutablePropertyReference1Impl(
    HarvestTag::class.java, "isSuspended", "isSuspended()Ljava/lang/Boolean;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HarvestTag).isSuspended
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestTag).isSuspended = value as Boolean?
    }
}
