/*
 * A shared property reference object that reads and writes the urls field of a Config as untyped
 * values.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

class ConfigUrlsProperty : MutablePropertyReference1Impl(Config::class, "urls", "getUrls()Lcom/talderix/gooutdoors/models/Urls;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as Config).urls
    }

    /**
     * Urls is a non-null cast target, so passing null throws instead of clearing the field.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Config).urls = value as Urls
    }

    companion object {
        @JvmField
        val INSTANCE = ConfigUrlsProperty()
    }
}
