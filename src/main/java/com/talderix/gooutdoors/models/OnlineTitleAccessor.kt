/*
 * Mutable property reference to Handbooks.onlineTitle, reading and writing it after casting the
 * untyped receiver.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object OnlineTitleAccessor: MutablePropertyReference1Impl(Handbooks::class, "onlineTitle", "getOnlineTitle()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as Handbooks).onlineTitle

    /**
     * Null or non-String values throw on the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Handbooks).onlineTitle = value as String
    }
}
