/*
 * Gives CodeTableValues.display as a mutable property reference that reads and writes the field
 * through casts.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The descriptor string names the JVM getter, which returns java.lang.String.
 */
object CodeTableValuesDisplayProperty : MutablePropertyReference1Impl(CodeTableValues::class, "display", "getDisplay()Ljava/lang/String;") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): String? {
        return (receiver as CodeTableValues).display
    }

    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CodeTableValues).display = value as kotlin.String
    }
}
