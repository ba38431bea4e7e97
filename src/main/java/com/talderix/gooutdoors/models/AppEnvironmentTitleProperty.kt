/*
 * Gives AppEnvironment.title as a mutable property reference that reads and writes the field
 * through casts.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object AppEnvironmentTitleProperty : MutablePropertyReference1Impl(AppEnvironment::class, "title", "getTitle()Ljava/lang/String;") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): String? {
        return (receiver as AppEnvironment).title
    }

    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppEnvironment).title = value as kotlin.String
    }
}
