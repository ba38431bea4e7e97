/*
 * Reads and writes the WMAEvent.isParent boolean; a property whose name starts with is keeps that
 * name as its getter, so the descriptor is isParent()Z rather than a get form.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference that reads and writes WMAEvent.isParent directly
class `WMAEventParentAccessor` constructor(): MutablePropertyReference1Impl(WMAEvent::class, "isParent", "isParent()Z") {
    override fun get(receiver: Any?): Any? = (receiver as WMAEvent).isParent

    override fun set(receiver: Any?, value: Any?) {
        (receiver as WMAEvent).isParent = value as Boolean
    }

    companion object { @JvmField val INSTANCE = `WMAEventParentAccessor`() }
}
