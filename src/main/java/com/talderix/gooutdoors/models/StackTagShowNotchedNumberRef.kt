/*
 * Exposes StackTag.showNotchedNumber as a mutable property reference; get and set both cast the
 * receiver to StackTag.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Property reference to [StackTag.showNotchedNumber]. */
object StackTagShowNotchedNumberRef : MutablePropertyReference1Impl(
    StackTag::class.java, "showNotchedNumber", "getShowNotchedNumber()Z", 0
) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as StackTag).showNotchedNumber
    }

    /**
     * The cast is to non-null Boolean, so null or a value of any other type throws.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as StackTag).showNotchedNumber = value as Boolean
    }
}
