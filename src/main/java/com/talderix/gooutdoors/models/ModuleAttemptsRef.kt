/*
 * Reads and writes Module.attempts through the property-reference interface, casting every
 * receiver to Module before touching the field.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Property reference to [Module.attempts]. */
object ModuleAttemptsRef : MutablePropertyReference1Impl(
    Module::class.java, "attempts", "getAttempts()I", 0
) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as Module).attempts
    }

    /**
     * The value is narrowed with toInt, so a Long 7 stores 7, and null fails the cast.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as Module).attempts = (value as Number).toInt()
    }
}
