package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

class WMAEventsSettingsCheckOutVerbProperty : q_2(WMAEventsSettings::class.java, "checkOutVerb", "getCheckOutVerb()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as WMAEventsSettings).checkOutVerb
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as WMAEventsSettings).checkOutVerb = value as String
    }

    companion object {
        @JvmField
        val INSTANCE = WMAEventsSettingsCheckOutVerbProperty()
    }
}
