/*
 * Property reference for AppConfig.config: get and set cast the untyped receiver to AppConfig,
 * then read or write its config.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object AppConfigProperty : MutablePropertyReference1Impl(
    AppConfig::class,
    "config",
    "getConfig()Lcom/talderix/gooutdoors/models/Config;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as AppConfig).config
    }

    /**
     * A null or non-Config value fails the cast before anything is written.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppConfig).config = value as Config
    }
}
