/*
 * Wraps Page.pageClass, a String, as a mutable property reference so generic code can read and
 * assign it through get and set.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object PageClassProperty : MutablePropertyReference1Impl(
    Page::class, "pageClass", "getPageClass()Ljava/lang/String;"
) {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Any? =
        (receiver as Page).pageClass
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Page).pageClass = value as kotlin.String
    }
}
