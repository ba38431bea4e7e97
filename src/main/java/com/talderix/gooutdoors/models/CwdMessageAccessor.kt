/*
 * A singleton mutable property reference for CWDMessage.cwdMessage: get casts the receiver and
 * reads the property, and set casts the receiver and the value and writes it.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CwdMessageAccessor : MutablePropertyReference1Impl(
    CWDMessage::class.java, "cwdMessage", "getCwdMessage()Ljava/lang/String;", 0
) {
    override fun get(`$this`: Any?): String? {
        return (`$this` as CWDMessage).cwdMessage
    }
    /**
     * A null value fails the non-null String cast and throws.
     */
    override fun set(`$this`: Any?, cwdMessageParam: Any?) {
        (`$this` as CWDMessage).cwdMessage = (cwdMessageParam as String)
    }
}
