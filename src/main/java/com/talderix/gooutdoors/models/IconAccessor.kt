/*
 * Mutable property reference to ListItem.icon, reading and writing it through casts of the untyped
 * receiver and value; null or non-String values throw.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object IconAccessor: MutablePropertyReference1Impl(ListItem::class, "icon", "getIcon()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as ListItem).icon

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ListItem).icon = value as String
    }
}
