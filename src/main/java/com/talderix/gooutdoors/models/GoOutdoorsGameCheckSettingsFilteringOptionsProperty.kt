/*
 * Singleton mutable property reference to GoOutdoorsGameCheckSettings.filteringOptions; the
 * descriptor string names the JVM getter returning FilteringOptions, and get and set cast the
 * receiver.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GoOutdoorsGameCheckSettingsFilteringOptionsProperty
    : MutablePropertyReference1Impl(GoOutdoorsGameCheckSettings::class, "filteringOptions", "getFilteringOptions()Lcom/talderix/gooutdoors/models/FilteringOptions;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as GoOutdoorsGameCheckSettings).filteringOptions
    }

    // A null value throws, as the cast target is non-null.
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsGameCheckSettings).filteringOptions = value as FilteringOptions
    }
}
