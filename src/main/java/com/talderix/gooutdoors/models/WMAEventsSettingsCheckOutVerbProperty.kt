/*
 * A shared mutable property reference that reads and writes the checkOutVerb of WMAEventsSettings
 * as untyped values.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

class WMAEventsSettingsCheckOutVerbProperty : MutablePropertyReference1Impl(WMAEventsSettings::class, "checkOutVerb", "getCheckOutVerb()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as WMAEventsSettings).checkOutVerb
    }

    /**
     * Only a non-null String passes the cast; null or any other type throws before the field is
     * touched.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as WMAEventsSettings).checkOutVerb = value as String
    }

    companion object {
        @JvmField
        val INSTANCE = WMAEventsSettingsCheckOutVerbProperty()
    }
}
