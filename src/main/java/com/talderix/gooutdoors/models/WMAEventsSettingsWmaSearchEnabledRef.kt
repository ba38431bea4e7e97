/*
 * Gives generic code get and set access to the wmaSearchEnabled flag of WMAEventsSettings.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object WMAEventsSettingsWmaSearchEnabledRef: MutablePropertyReference1Impl(WMAEventsSettings::class, "wmaSearchEnabled", "getWmaSearchEnabled()Z") {
    override fun get(receiver: Any?): Any? {
        return (receiver as WMAEventsSettings).wmaSearchEnabled
    }

    /**
     * Only a non-null Boolean is accepted; anything else throws instead of defaulting.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as WMAEventsSettings).wmaSearchEnabled = (value as Boolean)
    }
}
