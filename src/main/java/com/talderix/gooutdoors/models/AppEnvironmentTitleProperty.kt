package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

/**
 * Both get and set cast the receiver, so anything that is not an AppEnvironment throws.
 */
object AppEnvironmentTitleProperty : q_2(AppEnvironment::class.java, "title", "getTitle()Ljava/lang/String;") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any): String {
        return (receiver as AppEnvironment).title
    }

    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any, value: Any?) {
        (receiver as AppEnvironment).title = value as kotlin.String
    }
}
