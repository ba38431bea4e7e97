/*
 * Mutable property reference for WMAEvent.isActive; set casts to a non-null Boolean, so null
 * throws instead of storing a value.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object WmaEventActiveRef : MutablePropertyReference1Impl(
    WMAEvent::class.java, "isActive", "isActive()Z", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as WMAEvent).isActive
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as WMAEvent).isActive = value as Boolean
    }
}
