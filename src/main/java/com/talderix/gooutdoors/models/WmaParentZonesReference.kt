/*
 * Property reference to WMAEventsSettings.wmaParentZonesEnabled, a primitive boolean getter; set
 * casts to non-null Boolean, so null or other types throw.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object WmaParentZonesReference : MutablePropertyReference1Impl(
    WMAEventsSettings::class,
    "wmaParentZonesEnabled",
    "getWmaParentZonesEnabled()Z"
) {
    override fun get(receiver: Any?): Any? = (receiver as WMAEventsSettings).wmaParentZonesEnabled

    override fun set(receiver: Any?, value: Any?) {
        (receiver as WMAEventsSettings).wmaParentZonesEnabled = value as Boolean
    }
}
