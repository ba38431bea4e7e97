package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ConfigObleTroSettingsRef: MutablePropertyReference1Impl(Config::class, "obleTroSettings", "getObleTroSettings()Lcom/talderix/gooutdoors/models/ObleTroSettings;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as Config).obleTroSettings
    }

    /**
     * The cast is nullable, so null clears obleTroSettings. Any other type throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Config).obleTroSettings = (value as ObleTroSettings?)
    }
}
